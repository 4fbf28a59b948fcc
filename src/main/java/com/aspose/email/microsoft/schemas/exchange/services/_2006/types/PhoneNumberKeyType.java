/*
 * Enumerates the 19 phone-number kinds of the PhoneNumberKey schema type, and each constant stores
 * the exact schema text that JAXB uses. value() and fromValue convert between a constant and its
 * text.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "PhoneNumberKey")
@XmlEnum
public enum PhoneNumberKeyType
{
	@XmlEnumValue("AssistantPhone")
	ASSISTANT_PHONE("AssistantPhone"),

	@XmlEnumValue("HomePhone")
	HOME_PHONE("HomePhone"),

	@XmlEnumValue("HomePhone2")
	HOME_PHONE_2("HomePhone2"),

	@XmlEnumValue("BusinessPhone")
	BUSINESS_PHONE("BusinessPhone"),

	@XmlEnumValue("BusinessPhone2")
	BUSINESS_PHONE_2("BusinessPhone2"),

	@XmlEnumValue("OtherTelephone")
	OTHER_TELEPHONE("OtherTelephone"),

	@XmlEnumValue("Callback")
	CALLBACK("Callback"),

	@XmlEnumValue("CarPhone")
	CAR_PHONE("CarPhone"),

	@XmlEnumValue("CompanyMainPhone")
	COMPANY_MAIN_PHONE("CompanyMainPhone"),

	@XmlEnumValue("PrimaryPhone")
	PRIMARY_PHONE("PrimaryPhone"),

	@XmlEnumValue("OtherFax")
	OTHER_FAX("OtherFax"),

	@XmlEnumValue("HomeFax")
	HOME_FAX("HomeFax"),

	@XmlEnumValue("BusinessFax")
	BUSINESS_FAX("BusinessFax"),

	@XmlEnumValue("Isdn")
	ISDN("Isdn"),

	@XmlEnumValue("MobilePhone")
	MOBILE_PHONE("MobilePhone"),

	@XmlEnumValue("Pager")
	PAGER("Pager"),

	@XmlEnumValue("RadioPhone")
	RADIO_PHONE("RadioPhone"),

	@XmlEnumValue("Telex")
	TELEX("Telex"),

	@XmlEnumValue("TtyTddPhone")
	TTY_TDD_PHONE("TtyTddPhone");

	/**
	 * Schema text for the constant, which can differ from the Java name: HOME_PHONE_2 stores
	 * "HomePhone2" with no underscore.
	 */
	private final String value;

	PhoneNumberKeyType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static PhoneNumberKeyType fromValue(String v)
	{
		// Scans all 19 constants in declaration order and matches by exact, case-sensitive text:
		// "MobilePhone" returns MOBILE_PHONE, but "mobilephone" matches nothing.
		for (PhoneNumberKeyType c : values())
		{
			if (c.value.equals(v))
				return c;
		}
		// Reached for unknown text and also for null, since equals(null) is false; the exception
		// message is the rejected input.
		throw new IllegalArgumentException(v);
	}
}
