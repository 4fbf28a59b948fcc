package com.aspose.email;

/**
 * Contact Fields Set is flag enumeration that allows you to set the group of contact fields required when contact is to be
 * loaded.
 */
public final class ContactFieldsSet extends com.aspose.email.system.Enum
{
	/**
	 * No fields required when contact 'is' loaded.
	 */
	public static final int None = 0;
	/**
	 * Fields 'DisplayName', 'Prefix', 'Given Name', 'Middle Name', 'Surname' 'Suffix', 'Nick Name', 'Billing's information'
	 * are fetched when contact is loaded.
	 */
	public static final int NameInfo = 1;
	/**
	 * Fields 'Photo', 'Hobbies' are fetched when contact is loaded.
	 */
	public static final int PersonalInfo = 2;
	/**
	 * Fields 'Company Name', 'Profession', 'Job Title', 'Department name', 'Manager's name', 'Assistant name' are fetched when
	 * contact is loaded.
	 */
	public static final int ProfessionalInfo = 4;
	/**
	 * 'Physical Address' collection entries are fetched when contact is loaded.
	 */
	public static final int PhysicalAddresses = 8;
	/**
	 * The various 'Phone Numbers' are fetched when contact is loaded.
	 */
	public static final int Telephones = 16;
	/**
	 * The 'e-mail address, 'Instant Messaging Addresses and 'www-authentication' are fetched when contact is loaded.
	 */
	public static final int ElectronicAddresses = 32;
	/**
	 * Fields 'Anniversary' & 'Birth Date' are fetched when contact is loaded.
	 */
	public static final int Events = 64;
	/**
	 * All other fields which are not in the above 'flags' are fetched when contact is loaded.
	 */
	public static final int OtherFields = 128;
	/**
	 * When contact is loaded, values of all the contact's fields are fetched.
	 */
	public static final int AllExisting = 256;
    
    static
    {
        com.aspose.email.system.Enum.register(new FlaggedEnum(ContactFieldsSet.class, Integer.class) 
        { {
            addConstant(StringDecoder.decode(new byte[]{}), 0L);
            addConstant(StringDecoder.decode(new byte[]{}), 1L);
            addConstant(StringDecoder.decode(new byte[]{}), 2L);
            addConstant(StringDecoder.decode(new byte[]{}), 4L);
            addConstant(StringDecoder.decode(new byte[]{}), 8L);
            addConstant(StringDecoder.decode(new byte[]{}), 16L);
            addConstant(StringDecoder.decode(new byte[]{}), 32L);
            addConstant(StringDecoder.decode(new byte[]{}), 64L);
            addConstant(StringDecoder.decode(new byte[]{}), 128L);
            addConstant(StringDecoder.decode(new byte[]{}), 256L);
        }});
    }
    private ContactFieldsSet() { ; }
}
