/*
 * Maps each free/busy text used in the XML schema to a Java constant, through the JAXB annotations
 * and through value and fromValue for code that converts strings itself.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "LegacyFreeBusy")
@XmlEnum
public enum LegacyFreeBusyType
{
	@XmlEnumValue("Free")
	FREE("Free"),
	@XmlEnumValue("Tentative")
	TENTATIVE("Tentative"),
	@XmlEnumValue("Busy")
	BUSY("Busy"),
	@XmlEnumValue("OOF")
	OOF("OOF"),
	@XmlEnumValue("WorkingElsewhere")
	WORKING_ELSEWHERE("WorkingElsewhere"),
	@XmlEnumValue("NoData")
	NO_DATA("NoData");

	private final String value;

	LegacyFreeBusyType(String v)
	{
		value = v;
	}

	public String value()
	{
		return value;
	}

	/**
	 * Scans the constants in declaration order and matches case-sensitively, so "busy" or a null
	 * argument finds nothing and throws IllegalArgumentException carrying that argument.
	 */
	public static LegacyFreeBusyType fromValue(String v)
	{
		for (LegacyFreeBusyType c : LegacyFreeBusyType.values())
		{
			if (c.value.equals(v))
			{
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
