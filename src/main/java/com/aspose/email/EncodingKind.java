/*
 * Registers, when the class loads, an enumeration of four named constants valued 0 through 3; the
 * private constructor keeps it from being instantiated.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

final class EncodingKind extends Enum
{
	static 
	{
		Enum.register(new SimpleEnum(EncodingKind.class, Integer.class)
		{
			{
				addConstant(MessageDecoder.decode(new byte[] {}), 0L);
				addConstant(MessageDecoder.decode(new byte[] {}), 1L);
				addConstant(MessageDecoder.decode(new byte[] {}), 2L);
				addConstant(MessageDecoder.decode(new byte[] {}), 3L);
			}
		});
	}
	
	private EncodingKind() { super(); }
}
