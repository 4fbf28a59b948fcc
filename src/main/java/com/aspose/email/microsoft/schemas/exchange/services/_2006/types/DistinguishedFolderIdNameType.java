/*
 * Maps each folder name the schema accepts in a DistinguishedFolderId to an enum constant that
 * holds the exact lowercase string JAXB reads and writes. The @XmlEnumValue on each constant
 * drives marshalling, while value(), isDefined and fromValue give code the same strings.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "DistinguishedFolderIdName")
@XmlEnum
public enum DistinguishedFolderIdNameType
{
	@XmlEnumValue("sentitems")
	SENTITEMS("sentitems"),

	@XmlEnumValue("inbox")
	INBOX("inbox"),

	@XmlEnumValue("contacts")
	CONTACTS("contacts"),

	@XmlEnumValue("directory")
	DIRECTORY("directory"),

	@XmlEnumValue("msgfolderroot")
	MSGFOLDERROOT("msgfolderroot"),

	@XmlEnumValue("calendar")
	CALENDAR("calendar"),

	@XmlEnumValue("deleteditems")
	DELETEDITEMS("deleteditems"),

	@XmlEnumValue("drafts")
	DRAFTS("drafts"),

	@XmlEnumValue("journal")
	JOURNAL("journal"),

	@XmlEnumValue("notes")
	NOTES("notes"),

	@XmlEnumValue("outbox")
	OUTBOX("outbox"),

	@XmlEnumValue("tasks")
	TASKS("tasks"),

	@XmlEnumValue("junkemail")
	JUNKEMAIL("junkemail"),

	@XmlEnumValue("publicfoldersroot")
	PUBLICFOLDERSROOT("publicfoldersroot");

	private final String value;

	DistinguishedFolderIdNameType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static boolean isDefined(String v)
	{
		// Scans every constant and returns true on the first exact, case-sensitive match, so
		// "inbox" gives true while "Inbox" gives false; a null argument also gives false.
		for (DistinguishedFolderIdNameType c : values())
		{
			if (c.value.equals(v))
				return true;
		}
		return false;
	}

	public static DistinguishedFolderIdNameType fromValue(String v)
	{
		for (DistinguishedFolderIdNameType c : values())
		{
			if (c.value.equals(v))
				return c;
		}
		// Any string with no match reaches this throw, and so does null, with the argument as the
		// message.
		throw new IllegalArgumentException(v);
	}
}
