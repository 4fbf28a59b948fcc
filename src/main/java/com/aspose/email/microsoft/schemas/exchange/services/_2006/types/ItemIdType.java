package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemId")
public class ItemIdType extends BaseItemIdType
{
	@XmlAnyElement(lax = true)
	protected Object changeKey;
	@XmlAnyElement(lax = true)
	protected Object id;
	@XmlAnyElement(lax = true)
	protected List<Object> itemIdOrOccurrenceItemIdOrRecurringMasterItemId;

	public Object getChangeKey()
	{
		return changeKey;
	}

	public void setChangeKey(Object value)
	{
		this.changeKey = value;
	}

	public Object getId()
	{
		return id;
	}

	public void setId(Object value)
	{
		this.id = value;
	}

	public List<Object> getItemIdOrOccurrenceItemIdOrRecurringMasterItemId()
	{
		if (itemIdOrOccurrenceItemIdOrRecurringMasterItemId == null)
			itemIdOrOccurrenceItemIdOrRecurringMasterItemId = new ArrayList<Object>();
		return this.itemIdOrOccurrenceItemIdOrRecurringMasterItemId;
	}

	public void setItemIdOrOccurrenceItemIdOrRecurringMasterItemId(List<Object> value)
	{
		this.itemIdOrOccurrenceItemIdOrRecurringMasterItemId = value;
	}
}
