/*
 * A BaseItemIdType that adds a RecurringMasterId string element.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OccurrenceItemId")
public class OccurrenceItemIdType extends BaseItemIdType
{
	/**
	 * Kept as a plain string; when it is null, JAXB leaves the element out.
	 */
	@XmlElement(name = "RecurringMasterId")
	protected String recurringMasterId;

	public String getRecurringMasterId()
	{
		return recurringMasterId;
	}

	public void setRecurringMasterId(String value)
	{
		this.recurringMasterId = value;
	}
}
