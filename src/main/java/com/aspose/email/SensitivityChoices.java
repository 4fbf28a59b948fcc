package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * Identifies the sensitivity of a message.
*/
public final class SensitivityChoices extends Enum
{
	/** 
	 Indicates Undefined Sensitivity choice.
	 
	*/
	public static final int Undefined =-1;
	/** 
	 Indicates Normal Sensitivity choice.
	 
	*/
	public static final int Normal =0;
	/** 
	 Indicates Personal Sensitivity choice.
	 
	*/
	public static final int Personal =1;
	/** 
	 Indicates Private Sensitivity choice.
	 
	*/
	public static final int Private =2;
	/** 
	 Indicates Confidential Sensitivity choice.
	 
	*/
	public static final int Confidential =3;
	private SensitivityChoices()
	{
	}

	static 
	{
		Enum.register(new Enum.SimpleEnum(SensitivityChoices.class, Integer.class){{
			this.addConstant(zbit.a(new byte[]{}), (long)-1);
			this.addConstant(zbit.a(new byte[]{}), (long)0);
			this.addConstant(zbit.a(new byte[]{}), (long)1);
			this.addConstant(zbit.a(new byte[]{}), (long)2);
			this.addConstant(zbit.a(new byte[]{}), (long)3);
		}});
	}
}
