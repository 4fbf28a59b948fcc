package com.aspose.email;

/** 
 Specifies type of an email address present in a vCard object.
 The value can be a combination of the above including predefined ones:
 <code>EmailType = VCardEmailType.INTERNET | VCardEmailType.PREF;</code>
*/
/// <p>Specifies type of an email address present in a vCard object.</p>
/// <p>The value can be a combination of the above including predefined ones:</p>
/// <code>EmailType = VCardEmailType.INTERNET | VCardEmailType.PREF;</code>
public final class VCardEmailType extends com.aspose.email.system.Enum
{
	/**
	 None flag. This value specifies that nothing is set.
	*/
	/** <p>None flag. This value specifies that nothing is set.</p>*/
	public static final int None = 0;
	/**
	 Internet flag. Specifies that this is an Internet email address.
	*/
	/** <p>Internet flag. Specifies that this is an Internet email address.</p>*/
	public static final int INTERNET = 1;
	/**
	 Preferred flag. Specifies the preferred email address.
	*/
	/** <p>Preferred flag. Specifies the preferred email address.</p>*/
	public static final int PREF = 2;
	/**
	 Special flag. Specifies that the email address is of the AOL.
	*/
	/** <p>Special flag. Specifies that the email address is of the AOL.</p>*/
	public static final int AOL = 4;
	/**
	 Special flag. Specifies that this is an AT&T Mail email address.
	*/
	/** <p>Special flag. Specifies that this is an AT&T Mail email address.</p>*/
	public static final int ATTMAIL = 8;
	/**
	 Special flag. Specifies that this is a CompuServe email address.
	*/
	/** <p>Special flag. Specifies that this is a CompuServe email address.</p>*/
	public static final int CIS = 16;
	/**
	 Special flag. Specifies that this is an electronic world.
	*/
	/** <p>Special flag. Specifies that this is an electronic world.</p>*/
	public static final int EWORLD = 32;
	/**
	 Special flag. Specifies that this is an IBM Mail.
	*/
	/** <p>Special flag. Specifies that this is an IBM Mail.</p>*/
	public static final int IBMMAIL = 64;
	/**
	 Special flag. Specifies that this is an MCI Mail.
	*/
	/** <p>Special flag. Specifies that this is an MCI Mail.</p>*/
	public static final int MCIMAIL = 128;
	/**
	 Special flag. Specifies that this is a PowerShare.
	*/
	/** <p>Special flag. Specifies that this is a PowerShare.</p>*/
	public static final int POWERSHARE = 256;
	/**
	 Special flag. Specifies that this is a Prodigy email address.
	*/
	/** <p>Special flag. Specifies that this is a Prodigy email address.</p>*/
	public static final int PRODIGY = 512;
	/**
	 Special flag. Specifies that this is a Telex address.
	*/
	/** <p>Special flag. Specifies that this is a Telex address.</p>*/
	public static final int TLX = 1024;
	/**
	 Special flag. Specifies that this is an X.400 address.
	*/
	/** <p>Special flag. Specifies that this is an X.400 address.</p>*/
	public static final int X400 = 2048;
	/** <p>IM flag. Specifies that this is an Instant Messaging address.</p>*/
	public static final int IM = 4096;
    /** <p>AppleLink flag. Specifies that this is an AppleLink address.</p>*/
    public static final int APPLELINK = 8192;


	static
	{
	    com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(VCardEmailType.class, Integer.class) {
	        {
	                    addConstant(zbit.a(new byte[]{}), None);
	                    addConstant(zbit.a(new byte[]{}), INTERNET);
	                    addConstant(zbit.a(new byte[]{}), PREF);
	                    addConstant(zbit.a(new byte[]{}), AOL);
	                    addConstant(zbit.a(new byte[]{}), ATTMAIL);
	                    addConstant(zbit.a(new byte[]{}), CIS);
	                    addConstant(zbit.a(new byte[]{}), EWORLD);
	                    addConstant(zbit.a(new byte[]{}), IBMMAIL);
	                    addConstant(zbit.a(new byte[]{}), MCIMAIL);
	                    addConstant(zbit.a(new byte[]{}), POWERSHARE);
	                    addConstant(zbit.a(new byte[]{}), PRODIGY);
	                    addConstant(zbit.a(new byte[]{}), TLX);
	                    addConstant(zbit.a(new byte[]{}), X400);
	                    addConstant("", IM);
	                    addConstant(zbit.a(new byte[]{}), APPLELINK);
	        }
	    });
	}
}
