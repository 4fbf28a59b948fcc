package com.aspose.email;

import com.aspose.email.system.Enum;

/** 
 Enumerates the used security options such as SSL and non SSL connection.
 
*/
public final class SecurityOptions extends Enum
{
	/** 
	 No security option.
	 
	*/
	public static final short None =0;
	/** 
	 Use an explicit SSL/TLS connection.
	 
	*/
	public static final short SSLExplicit = (1 << 0);
	/** 
	 Use an implicit SSL/TLS connection.
	 
	*/
	public static final short SSLImplicit = (1 << 1);
	/** 
	 Select the SSL/TLS mode automatically.
	 
	*/
	public static final short SSLAuto = (1 << 2);
	/** 
	 Select the security option automatically.
	 
	*/
	public static final short Auto = 0x0100;
	private SecurityOptions()
	{
	}

	static 
	{
		Enum.register(new Enum.SimpleEnum(SecurityOptions.class, Short.class){{
			this.addConstant(zbit.a(new byte[]{}), (long)0);
			this.addConstant(zbit.a(new byte[]{}), (long)SSLExplicit);
			this.addConstant(zbit.a(new byte[]{}), (long)SSLImplicit);
			this.addConstant(zbit.a(new byte[]{}), (long)SSLAuto);
			this.addConstant(zbit.a(new byte[]{}), (long)Auto);
		}});
	}
}
