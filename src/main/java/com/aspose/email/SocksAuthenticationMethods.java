package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * Defines supported authentication Methods for the Socks proxy link. This class cannot be inherited.
 */
public final class SocksAuthenticationMethods  extends Enum
{
	/**
	 * No authentication is required.
	 */
	public static final byte NoAuthentication = 0x1;
	/**
	 * Authentication using plain text.
	 */
	public static final byte PlainText = 0x2;

	static
	{
		register(new FlaggedEnum(SocksAuthenticationMethods.class, Byte.class) 
		{
			{
				addConstant(StringDecoder.decode(new byte[]{}), (long)NoAuthentication);
				addConstant(StringDecoder.decode(new byte[]{}), (long)PlainText);
			}
		});
	}

	private SocksAuthenticationMethods()
	{
	}
}
