/*
 * Extends the common response message with the item changes, an item list, the new sync state and
 * whether the last item in range is included. Two transient flags record whether
 * includesLastItemInRange and the response code were set, and neither flag is marshalled.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SyncFolderItemsChangesType;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SyncFolderItemsResponseMessage")
public class SyncFolderItemsResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "Changes")
	protected SyncFolderItemsChangesType changes;
	@XmlElement(name = "IncludesLastItemInRange")
	protected boolean includesLastItemInRange;
	@XmlElement(name = "Items")
	protected List<ItemType> items;
	@XmlElement(name = "SyncState")
	protected String syncState;
	/**
	 * Raised by setIncludesLastItemInRange and also changed by its own setter; unmarshalling
	 * writes the field directly and leaves this flag false.
	 */
	@XmlTransient
	protected boolean includesLastItemInRangeSpecified;
	/**
	 * setResponseCode in the base class does not touch this flag; it changes only through its own
	 * setter.
	 */
	@XmlTransient
	protected boolean responseCodeSpecified;

	public SyncFolderItemsChangesType getChanges()
	{
		return changes;
	}

	public void setChanges(SyncFolderItemsChangesType value)
	{
		this.changes = value;
	}

	public boolean isIncludesLastItemInRange()
	{
		return includesLastItemInRange;
	}

	/**
	 * Stores the value and marks it specified, so even false leaves the flag true.
	 */
	public void setIncludesLastItemInRange(boolean value)
	{
		this.includesLastItemInRange = value;
		this.includesLastItemInRangeSpecified = true;
	}

	/**
	 * Creates an empty list when none is held and returns the live list for callers to fill.
	 */
	public List<ItemType> getItems()
	{
		if (items == null)
			items = new ArrayList<ItemType>();
		return this.items;
	}

	public void setItems(List<ItemType> value)
	{
		this.items = value;
	}

	public String getSyncState()
	{
		return syncState;
	}

	public void setSyncState(String value)
	{
		this.syncState = value;
	}

	public boolean isIncludesLastItemInRangeSpecified()
	{
		return includesLastItemInRangeSpecified;
	}

	public boolean getIncludesLastItemInRangeSpecified()
	{
		return includesLastItemInRangeSpecified;
	}

	public void setIncludesLastItemInRangeSpecified(boolean value)
	{
		this.includesLastItemInRangeSpecified = value;
	}

	public boolean isResponseCodeSpecified()
	{
		return responseCodeSpecified;
	}

	public boolean getResponseCodeSpecified()
	{
		return responseCodeSpecified;
	}

	public void setResponseCodeSpecified(boolean value)
	{
		this.responseCodeSpecified = value;
	}
}
