package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "DistinguishedFolderIdName")
@XmlEnum
public enum DistinguishedFolderIdNameType
{
	@XmlEnumValue("Sentitems")
	SENTITEMS("Sentitems"),

	@XmlEnumValue("Inbox")
	INBOX("Inbox"),

	@XmlEnumValue("Contacts")
	CONTACTS("Contacts"),

	@XmlEnumValue("Directory")
	DIRECTORY("Directory"),

	@XmlEnumValue("Msgfolderroot")
	MSGFOLDERROOT("Msgfolderroot"),

	@XmlEnumValue("Calendar")
	CALENDAR("Calendar"),

	@XmlEnumValue("Deleteditems")
	DELETEDITEMS("Deleteditems"),

	@XmlEnumValue("Drafts")
	DRAFTS("Drafts"),

	@XmlEnumValue("Journal")
	JOURNAL("Journal"),

	@XmlEnumValue("Notes")
	NOTES("Notes"),

	@XmlEnumValue("Outbox")
	OUTBOX("Outbox"),

	@XmlEnumValue("Tasks")
	TASKS("Tasks"),

	@XmlEnumValue("Junkemail")
	JUNKEMAIL("Junkemail"),

	@XmlEnumValue("Publicfoldersroot")
	PUBLICFOLDERSROOT("Publicfoldersroot");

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
		throw new IllegalArgumentException(v);
	}
}
