package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "MessageTrackingReportTemplate")
@XmlEnum
public enum MessageTrackingReportTemplateType
{
	@XmlEnumValue("Summary")
	SUMMARY("Summary"),

	@XmlEnumValue("RecipientPath")
	RECIPIENT_PATH("RecipientPath");

	private final String value;

	MessageTrackingReportTemplateType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static MessageTrackingReportTemplateType fromValue(String v)
	{
		// The schema name is matched, not the constant name. "RecipientPath" gives RECIPIENT_PATH,
		// while "RECIPIENT_PATH" throws IllegalArgumentException, as does null.
		for (MessageTrackingReportTemplateType c : values())
		{
			if (c.value.equals(v))
				return c;
		}
		throw new IllegalArgumentException(v);
	}
}
