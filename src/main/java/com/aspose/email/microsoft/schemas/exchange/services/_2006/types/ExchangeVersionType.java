/*
 * Maps the schema's ExchangeVersion strings to constants, which JAXB reads and writes through
 * their @XmlEnumValue names.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ExchangeVersion")
@XmlEnum
public enum ExchangeVersionType
{
	/**
	 * Exchange2007_SP1 is declared before Exchange2007, so ordinal() and compareTo do not follow
	 * release order.
	 */
	@XmlEnumValue("Exchange2007_SP1")
	EXCHANGE_2007_SP_1("Exchange2007_SP1"),

	@XmlEnumValue("Exchange2007")
	EXCHANGE_2007("Exchange2007"),

	@XmlEnumValue("Exchange2010")
	EXCHANGE_2010("Exchange2010"),

	@XmlEnumValue("Exchange2010_SP1")
	EXCHANGE_2010_SP_1("Exchange2010_SP1"),

	@XmlEnumValue("Exchange2010_SP2")
	EXCHANGE_2010_SP_2("Exchange2010_SP2"),

	@XmlEnumValue("Exchange2013")
	EXCHANGE_2013("Exchange2013");

	private final String value;

	ExchangeVersionType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static ExchangeVersionType fromValue(String v)
	{
		// Exact match only: "Exchange2013" gives EXCHANGE_2013, while "exchange2013" or null
		// throws.
		for (ExchangeVersionType c : values())
		{
			if (c.value.equals(v))
				return c;
		}
		throw new IllegalArgumentException(v);
	}
}
