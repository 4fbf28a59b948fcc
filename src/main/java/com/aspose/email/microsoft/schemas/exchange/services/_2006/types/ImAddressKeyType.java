package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ImAddressKey")
@XmlEnum
public enum ImAddressKeyType
{
	@XmlEnumValue("ImAddress1")
	IM_ADDRESS_1("ImAddress1"),

	@XmlEnumValue("ImAddress2")
	IM_ADDRESS_2("ImAddress2"),

	@XmlEnumValue("ImAddress3")
	IM_ADDRESS_3("ImAddress3");

	private final String value;

	ImAddressKeyType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static ImAddressKeyType fromValue(String v)
	{
		for (ImAddressKeyType c : values())
		{
			if (c.value.equals(v))
				return c;
		}
		// Matching is case-sensitive, so null or any unlisted name ends here.
		throw new IllegalArgumentException(v);
	}
}
