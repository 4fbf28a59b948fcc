package com.aspose.email;

/**
 * Specifies contact save format.
 */
public final class ContactSaveFormat extends com.aspose.email.system.Enum
{
	/**
	 * vCard format. File format: vcf, vcard.
	 */
	public static final int VCard = 0;
	/**
	 * WebDav format.
	 */
	public static final int WebDav = 1;
	/**
	 * MS OXMSG MAPI format. Outlook format: msg.
	 */
	public static final int Msg = 2;
    
    static
    {
        com.aspose.email.system.Enum.register(new SimpleEnum(ContactSaveFormat.class, Integer.class) 
        { {
            addConstant(StringDecoder.decode(new byte[]{}), 0L);
            addConstant(StringDecoder.decode(new byte[]{}), 1L);
            addConstant(StringDecoder.decode(new byte[]{}), 2L);
        }});
    }
    private ContactSaveFormat() { ; }
}
