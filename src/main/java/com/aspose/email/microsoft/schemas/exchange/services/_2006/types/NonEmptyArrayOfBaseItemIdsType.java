package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfBaseItemIds")
public class NonEmptyArrayOfBaseItemIdsType
{
	@XmlElement(name = "ItemIdOrOccurrenceItemIdOrRecurringMasterItemId")
	protected String itemIdOrOccurrenceItemIdOrRecurringMasterItemId;

	public String getItemIdOrOccurrenceItemIdOrRecurringMasterItemId()
	{
		return itemIdOrOccurrenceItemIdOrRecurringMasterItemId;
	}

	public void setItemIdOrOccurrenceItemIdOrRecurringMasterItemId(String value)
	{
		this.itemIdOrOccurrenceItemIdOrRecurringMasterItemId = value;
	}
}
