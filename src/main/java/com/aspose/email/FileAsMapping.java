package com.aspose.email;

/** Identifies the strings to be used in the File As column of a contact.
 * This column identifies how the contact should be filed when stored.
 * Note that these options are designed to be used when constructing a
 * ContactInfo object.
 *
* @see ContactInfo
 **/
public final class FileAsMapping extends com.aspose.email.system.Enum
{
	/** No file as mapping
	 */
	public static final long Empty = 0;
	/** Joe Smith(PRIMARYFILEAS)
	 */
	public static final long DisplayName = 12289;
	/** Joe(PRIMARYFILEAS)
	 */
	public static final long FirstName = 14854;
	/** Smith(PRIMARYFILEAS)
	 */
	public static final long LastName = 14865;
	/** Acme, Inc.(PRIMARYFILEAS)
	 */
	public static final long Organization = 14870;
	/** Joe P. Smith III
	 */
	public static final long FirstMiddleLastGen = 32823;
	/** Smith, Joe P.(PRIMARYFILEAS)
	 */
	public static final long LastFirstMiddle = 32791;
	/** Smith, Joe P.
	 */
	public static final long LastFirstMiddle2 = 32816;
	/** Smith, Joe P.
	 */
	public static final long LastFirstMiddle3 = 32817;
	/** Acme, Inc.(Smith, Joe P.)(PRIMARYFILEAS)
	 */
	public static final long OrgLastFirstMiddle = 32792;
	/** Acme, Inc.(Smith, Joe P.)
	 */
	public static final long OrgLastFirstMiddle2 = 32818;
	/** Acme, Inc.(Smith, Joe P.)
	 */
	public static final long OrgLastFirstMiddle3 = 32819;
	/** Smith, Joe P.(Acme, Inc.)(PRIMARYFILEAS)
	 */
	public static final long LastFirstMiddleOrg = 32793;
	/** Smith, Joe P.(Acme, Inc.)
	 */
	public static final long LastFirstMiddleOrg2 = 32820;
	/** Smith, Joe P.(Acme, Inc.)
	 */
	public static final long LastFirstMiddleOrg3 = 32821;
	/** Smith, Joe P., III
	 */
	public static final long LastFirstMiddleGen = 32822;
	/** Smith, Joe P., III
	 */
	public static final long LastFirstMiddleGen2 = 32824;
	/**  Microsoft Exchange Server will determine the file as mapping that is most appropriate
	 for the contact.
	 */
	public static final long BestMatch = 4294967293L;
	/**  The file as mapping stored with the contact will be that for the configuration
	 of the user's mailbox on the server, otherwise Empty by default.
	 */
	public static final long AccordingToLocale = 4294967294L;
	/** No file as mapping
	 */
	public static final long None = 4294967295L;

	static
	{
            register(new SimpleEnum(FileAsMapping.class, Long.class) {{
            addConstant(StringDecoder.decode(new byte[]{}), Empty);
            addConstant(StringDecoder.decode(new byte[]{}), DisplayName);
            addConstant(StringDecoder.decode(new byte[]{}), FirstName);
            addConstant(StringDecoder.decode(new byte[]{}), LastName);
            addConstant(StringDecoder.decode(new byte[]{}), Organization);
            addConstant(StringDecoder.decode(new byte[]{}), FirstMiddleLastGen);
            addConstant(StringDecoder.decode(new byte[]{}), LastFirstMiddle);
            addConstant(StringDecoder.decode(new byte[]{}), LastFirstMiddle2);
            addConstant(StringDecoder.decode(new byte[]{}), LastFirstMiddle3);
            addConstant(StringDecoder.decode(new byte[]{}), OrgLastFirstMiddle);
            addConstant(StringDecoder.decode(new byte[]{}), OrgLastFirstMiddle2);
            addConstant(StringDecoder.decode(new byte[]{}), OrgLastFirstMiddle3);
            addConstant(StringDecoder.decode(new byte[]{}), LastFirstMiddleOrg);
            addConstant(StringDecoder.decode(new byte[]{}), LastFirstMiddleOrg2);
            addConstant(StringDecoder.decode(new byte[]{}), LastFirstMiddleOrg3);
            addConstant(StringDecoder.decode(new byte[]{}), LastFirstMiddleGen);
            addConstant(StringDecoder.decode(new byte[]{}), LastFirstMiddleGen2);
            addConstant(StringDecoder.decode(new byte[]{}), 0xFFFFFFFDL);
            addConstant(StringDecoder.decode(new byte[]{}), 0xFFFFFFFEL);
                addConstant(StringDecoder.decode(new byte[]{}), 0xFFFFFFFFL);
            }});
	}

	private FileAsMapping()
	{
	}
	
}
