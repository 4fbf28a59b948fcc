package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds the three FolderQueryTraversal names to constants.
 */
@XmlType(name = "FolderQueryTraversal")
@XmlEnum
public enum FolderQueryTraversalType
{
	@XmlEnumValue("Shallow")
	SHALLOW("Shallow"),
	@XmlEnumValue("Deep")
	DEEP("Deep"),
	@XmlEnumValue("SoftDeleted")
	SOFT_DELETED("SoftDeleted");

	private final String value;

	FolderQueryTraversalType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static FolderQueryTraversalType fromValue(String v)
	{
		for (FolderQueryTraversalType c : values())
		{
			if (c.value.equals(v))
				return c;
		}
		// Case-sensitive lookup, so a null or unmatched name throws IllegalArgumentException.
		throw new IllegalArgumentException(v);
	}
}
