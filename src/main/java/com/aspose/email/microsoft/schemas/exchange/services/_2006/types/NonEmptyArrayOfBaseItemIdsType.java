package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfBaseItemIds")
public class NonEmptyArrayOfBaseItemIdsType
{
	@XmlElement(name = "ItemIdOrOccurrenceItemIdOrRecurringMasterItemId")
	protected List<BaseItemIdType> itemIdOrOccurrenceItemIdOrRecurringMasterItemId;

	public List<BaseItemIdType> getItemIdOrOccurrenceItemIdOrRecurringMasterItemId()
	{
		if (itemIdOrOccurrenceItemIdOrRecurringMasterItemId == null)
			itemIdOrOccurrenceItemIdOrRecurringMasterItemId = new ArrayList<BaseItemIdType>();
		return this.itemIdOrOccurrenceItemIdOrRecurringMasterItemId;
	}

	public void setItemIdOrOccurrenceItemIdOrRecurringMasterItemId(List<BaseItemIdType> value)
	{
		this.itemIdOrOccurrenceItemIdOrRecurringMasterItemId = value;
	}

	public boolean add(BaseItemIdType item)
	{
		return getItemIdOrOccurrenceItemIdOrRecurringMasterItemId().add(item);
	}
}
