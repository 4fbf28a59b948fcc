/*
 * Identifies an item by its Id and ChangeKey strings, extending BaseItemIdType. It also keeps a
 * lax any-element list of further id children.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemId")
public class ItemIdType extends BaseItemIdType
{
	/**
	 * Both strings are null until set or read from their child elements.
	 */
	@XmlElement(name = "ChangeKey")
	protected String changeKey;
	@XmlElement(name = "Id")
	protected String id;
	/**
	 * Any child element not bound to a named field lands here, as a bound object or a DOM element,
	 * so entries must be checked by type.
	 */
	@XmlAnyElement(lax = true)
	protected List<Object> itemIdOrOccurrenceItemIdOrRecurringMasterItemId;

	public String getChangeKey()
	{
		return changeKey;
	}

	public void setChangeKey(String value)
	{
		this.changeKey = value;
	}

	public String getId()
	{
		return id;
	}

	public void setId(String value)
	{
		this.id = value;
	}

	/**
	 * Creates the list on first call, so the result is never null.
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
