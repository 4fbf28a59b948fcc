package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * Defines supported Socks protocol versions. This class cannot be inherited.
 */
public final class SocksVersion  extends Enum
{
	/**
	 * The SOCKS protocol version 4.
	 */
	public static final byte SocksV4 = 0x4;
	/**
	 * The SOCKS protocol version 5.
	 */
	public static final byte SocksV5 = 0x5;

	static
	{
		register(new SimpleEnum(SocksVersion.class, Byte.class) 
		{
			{
				addConstant(StringDecoder.decode(new byte[]{}), (long)SocksV4);
				addConstant(StringDecoder.decode(new byte[]{}), (long)SocksV5);
			}
		});
	}

	private SocksVersion()
	{
	}
}
