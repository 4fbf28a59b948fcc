package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ResolveNamesSearchScope")
@XmlEnum
public enum ResolveNamesSearchScopeType
{
	@XmlEnumValue("ActiveDirectoryContacts")
	ACTIVE_DIRECTORY_CONTACTS("ActiveDirectoryContacts"),

	@XmlEnumValue("ActiveDirectory")
	ACTIVE_DIRECTORY("ActiveDirectory");

	/**
	 * Holds the exact schema spelling that value() returns and fromValue matches.
	 */
	private final String value;

	ResolveNamesSearchScopeType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static ResolveNamesSearchScopeType fromValue(String v)
	{
		for (ResolveNamesSearchScopeType c : values())
		{
			// The match is exact and case-sensitive. Any other string, including null, throws
			// IllegalArgumentException carrying it.
			if (c.value.equals(v))
				return c;
		}
		throw new IllegalArgumentException(v);
	}
}
