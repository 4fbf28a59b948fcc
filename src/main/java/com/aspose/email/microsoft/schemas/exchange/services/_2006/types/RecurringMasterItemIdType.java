/*
 * Extends BaseItemIdType with an OccurrenceId string, written by JAXB as a child element of
 * RecurringMasterItemId rather than as an attribute.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RecurringMasterItemId")
public class RecurringMasterItemIdType extends BaseItemIdType
{
	@XmlElement(name = "OccurrenceId")
	protected String occurrenceId;

	public String getOccurrenceId()
	{
		return occurrenceId;
	}

	public void setOccurrenceId(String value)
	{
		this.occurrenceId = value;
	}
}
