/*
 * Lists the folder permission levels with their schema names; value() and fromValue() translate
 * between constant and text through the stored name.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "PermissionLevel")
@XmlEnum
public enum PermissionLevelType
{
	@XmlEnumValue("None")
	NONE("None"),

	@XmlEnumValue("Author")
	AUTHOR("Author"),

	@XmlEnumValue("Reviewer")
	REVIEWER("Reviewer"),

	@XmlEnumValue("Contributor")
	CONTRIBUTOR("Contributor"),

	/**
	 * The text is "NoneditingAuthor" with a lower-case e, and fromValue needs that exact spelling.
	 */
	@XmlEnumValue("NoneditingAuthor")
	NONEDITING_AUTHOR("NoneditingAuthor"),

	@XmlEnumValue("Editor")
	EDITOR("Editor"),

	@XmlEnumValue("PublishingAuthor")
	PUBLISHING_AUTHOR("PublishingAuthor"),

	@XmlEnumValue("PublishingEditor")
	PUBLISHING_EDITOR("PublishingEditor"),

	@XmlEnumValue("Owner")
	OWNER("Owner"),

	@XmlEnumValue("Custom")
	CUSTOM("Custom");

	private final String value;

	PermissionLevelType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static PermissionLevelType fromValue(String v)
	{
		for (PermissionLevelType c : values())
		{
			// Case-sensitive: "Owner" gives OWNER, but "owner" matches nothing.
			if (c.value.equals(v))
				return c;
		}
		// Thrown for unmatched text and for null, with the input as the message.
		throw new IllegalArgumentException(v);
	}
}
