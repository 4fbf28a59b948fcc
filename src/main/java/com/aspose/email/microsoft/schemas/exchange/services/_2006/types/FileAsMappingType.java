/*
 * Enumerates the seventeen FileAsMapping strings the schema allows, each bound to a constant that
 * JAXB marshals by its @XmlEnumValue string and that value() and fromValue convert in code.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "FileAsMapping")
@XmlEnum
public enum FileAsMappingType
{
	/**
	 * EMPTY and NONE are separate constants with separate strings, "Empty" and "None", so one
	 * never round-trips as the other.
	 */
	@XmlEnumValue("Empty")
	EMPTY("Empty"),

	@XmlEnumValue("DisplayName")
	DISPLAY_NAME("DisplayName"),

	@XmlEnumValue("Company")
	COMPANY("Company"),

	/**
	 * Several names differ only in separator words, such as LastCommaFirst, LastFirst and
	 * LastSpaceFirst, and each is a distinct value.
	 */
	@XmlEnumValue("LastCommaFirst")
	LAST_COMMA_FIRST("LastCommaFirst"),

	@XmlEnumValue("CompanyLastCommaFirst")
	COMPANY_LAST_COMMA_FIRST("CompanyLastCommaFirst"),

	@XmlEnumValue("LastCommaFirstCompany")
	LAST_COMMA_FIRST_COMPANY("LastCommaFirstCompany"),

	@XmlEnumValue("LastFirst")
	LAST_FIRST("LastFirst"),

	@XmlEnumValue("LastSpaceFirst")
	LAST_SPACE_FIRST("LastSpaceFirst"),

	@XmlEnumValue("CompanyLastFirst")
	COMPANY_LAST_FIRST("CompanyLastFirst"),

	@XmlEnumValue("CompanyLastSpaceFirst")
	COMPANY_LAST_SPACE_FIRST("CompanyLastSpaceFirst"),

	@XmlEnumValue("LastFirstCompany")
	LAST_FIRST_COMPANY("LastFirstCompany"),

	@XmlEnumValue("LastSpaceFirstCompany")
	LAST_SPACE_FIRST_COMPANY("LastSpaceFirstCompany"),

	@XmlEnumValue("LastFirstSuffix")
	LAST_FIRST_SUFFIX("LastFirstSuffix"),

	@XmlEnumValue("FirstSpaceLast")
	FIRST_SPACE_LAST("FirstSpaceLast"),

	@XmlEnumValue("None")
	NONE("None"),

	@XmlEnumValue("FirstName")
	FIRST_NAME("FirstName"),

	@XmlEnumValue("LastFirstMiddleSuffix")
	LAST_FIRST_MIDDLE_SUFFIX("LastFirstMiddleSuffix");

	private final String value;

	FileAsMappingType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static FileAsMappingType fromValue(String v)
	{
		// Matching is exact and case-sensitive: "LastFirst" gives LAST_FIRST, but "lastfirst" and
		// null reach the throw.
		for (FileAsMappingType c : values())
		{
			if (c.value.equals(v))
				return c;
		}
		throw new IllegalArgumentException(v);
	}
}
