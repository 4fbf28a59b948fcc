/*
 * Collects item ids, occurrence ids and recurring-master ids in one untyped list, which keeps them
 * in the order they appear in the XML.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GlobalItemIds")
public class GlobalItemIdsType
{
	/**
	 * A single any-element list holds every kind of id. Callers must check each entry's runtime
	 * type, which can be a bound object or a DOM element under lax binding.
	 */
	@XmlAnyElement(lax = true)
	protected List<Object> itemIdOrOccurrenceItemIdOrRecurringMasterItemId;

	/**
	 * Creates the list on first call and returns the live field, so additions are marshalled.
	 */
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
