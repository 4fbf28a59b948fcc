/*
 * Maps the three SendTo schema strings of CalendarItemCreateOrDeleteOperation to enum constants.
 * Each constant carries the exact schema string it stands for.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CalendarItemCreateOrDeleteOperation")
@XmlEnum
public enum CalendarItemCreateOrDeleteOperationType
{
	@XmlEnumValue("SendToAllAndSaveCopy")
	SEND_TO_ALL_AND_SAVE_COPY("SendToAllAndSaveCopy"),

	@XmlEnumValue("SendToNone")
	SEND_TO_NONE("SendToNone"),

	@XmlEnumValue("SendOnlyToAll")
	SEND_ONLY_TO_ALL("SendOnlyToAll");

	private final String value;

	CalendarItemCreateOrDeleteOperationType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static CalendarItemCreateOrDeleteOperationType fromValue(String v)
	{
		// Linear search over the three constants. Matching is exact and case-sensitive, so
		// "sendtonone" is rejected.
		for (CalendarItemCreateOrDeleteOperationType c : values())
		{
			if (c.value.equals(v))
				return c;
		}
		// Unknown input ends here. A null never equals a stored string, so fromValue(null) also
		// throws IllegalArgumentException.
		throw new IllegalArgumentException(v);
	}
}
