/*
 * Maps five folder permission level names between XML text and Java constants, resolved by exact
 * string match.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "DelegateFolderPermissionLevel")
@XmlEnum
public enum DelegateFolderPermissionLevelType
{
	/**
	 * NONE is a real constant, distinct from a null field that means no level was given.
	 */
	@XmlEnumValue("None")
	NONE("None"),

	@XmlEnumValue("Reviewer")
	REVIEWER("Reviewer"),

	@XmlEnumValue("Author")
	AUTHOR("Author"),

	@XmlEnumValue("Editor")
	EDITOR("Editor"),

	@XmlEnumValue("Custom")
	CUSTOM("Custom");

	private final String value;

	DelegateFolderPermissionLevelType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static DelegateFolderPermissionLevelType fromValue(String v)
	{
		for (DelegateFolderPermissionLevelType c : values())
		{
			// The match is case-sensitive: "Editor" matches EDITOR, while "editor" falls through
			// to the exception.
			if (c.value.equals(v))
				return c;
		}
		throw new IllegalArgumentException(v);
	}
}
