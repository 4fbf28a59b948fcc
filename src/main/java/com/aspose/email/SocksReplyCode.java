package com.aspose.email;

/** 
 * Represents SOCKS reply codes
 * 
*/
final class SocksReplyCode extends com.aspose.email.system.Enum
{
	static
	{
		com.aspose.email.system.Enum.register(new SimpleEnum(SocksReplyCode.class, Byte.class) {

			{
				addConstant(StringDecoder.decode(new byte[] {}), -1L);
				addConstant(StringDecoder.decode(new byte[] {}), 90L);
				addConstant(StringDecoder.decode(new byte[] {}), 91L);
				addConstant(StringDecoder.decode(new byte[] {}), 92L);
				addConstant(StringDecoder.decode(new byte[] {}), 93L);
			}
		});
	}

	/** 
	 * Initializes a new instance of the {@link SocksReplyCode} class.
	 * 
	*/
	private SocksReplyCode()
	{
	}
}
