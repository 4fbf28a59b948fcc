package com.aspose.email;

import com.aspose.email.system.Enum;

/** 
 Represents section header type
 
*/
public final class SectionHeaderType extends Enum
{
	/** 
	 Defines h1 type of the header
	 
	*/
	public static final int h1 =0;
	/** 
	 Defines h2 type of the header
	 
	*/
	public static final int h2 =1;
	/** 
	 Defines h3 type of the header
	 
	*/
	public static final int h3 =2;
	/** 
	 Defines h4 type of the header
	 
	*/
	public static final int h4 =3;
	/** 
	 Defines h5 type of the header
	 
	*/
	public static final int h5 =4;
	/** 
	 Defines h6 type of the header
	 
	*/
	public static final int h6 =5;
	/** 
	 Defines header type of the header
	 
	*/
	public static final int header =6;
	private SectionHeaderType()
	{
	}

	static 
	{
		Enum.register(new Enum.SimpleEnum(SectionHeaderType.class, Integer.class){{
			this.addConstant("", (long)0);
			this.addConstant("", (long)1);
			this.addConstant("", (long)2);
			this.addConstant("", (long)3);
			this.addConstant("", (long)4);
			this.addConstant("", (long)5);
			this.addConstant(zbit.a(new byte[]{}), (long)6);
		}});
	}
}
