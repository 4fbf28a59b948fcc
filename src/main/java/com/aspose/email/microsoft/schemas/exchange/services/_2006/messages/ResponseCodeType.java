package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Only two codes are bound, so any other ResponseCode text cannot map to a constant.
 */
@XmlType(name = "ResponseCode")
@XmlEnum
public enum ResponseCodeType
{
	@XmlEnumValue("NoError")
	NO_ERROR("NoError"),

	@XmlEnumValue("ErrorInternalServerTransientError")
	ERROR_INTERNAL_SERVER_TRANSIENT_ERROR("ErrorInternalServerTransientError");

	private final String value;

	ResponseCodeType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static ResponseCodeType fromValue(String v)
	{
		// The match is exact and case-sensitive, so "noerror" is not found. A null argument
		// matches nothing and also throws.
		for (ResponseCodeType c : values())
		{
			if (c.value.equals(v))
				return c;
		}
		throw new IllegalArgumentException(v);
	}
}
