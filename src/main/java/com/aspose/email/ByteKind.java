/*
 * Registers an enum type backed by Byte with four named constants whose values are 0 to 3, added
 * out of numeric order. The private constructor allows no instances.
 */
package com.aspose.email;

@SuppressWarnings("serial")
final class ByteKind extends com.aspose.email.system.Enum {
	static {
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ByteKind.class, Byte.class) {
			{
				addConstant(MessageDecoder.decode(new byte[] {}), 3L);

				addConstant(MessageDecoder.decode(new byte[] {}), 1L);

				addConstant(MessageDecoder.decode(new byte[] {}), 0L);

				addConstant(MessageDecoder.decode(new byte[] {}), 2L);
			}
		});
	}

	private ByteKind() {
	}
}
