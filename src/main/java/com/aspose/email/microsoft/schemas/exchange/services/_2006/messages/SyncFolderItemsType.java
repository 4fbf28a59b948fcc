/*
 * Request for item changes in one folder, holding the sync state, the item shape, the folder, a
 * cap on changes and a list of item ids to ignore. The ignore list can be set from a list or an
 * array, and both setters replace the list that is held.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SyncFolderItems")
public class SyncFolderItemsType
{
	@XmlElement(name = "Ignore")
	protected List<ItemIdType> ignore;
	@XmlElement(name = "ItemShape")
	protected ItemResponseShapeType itemShape;
	/**
	 * Primitive int, so it is 0 until set and is always written when marshalled.
	 */
	@XmlElement(name = "MaxChangesReturned")
	protected int maxChangesReturned;
	@XmlElement(name = "SyncFolderId")
	protected TargetFolderIdType syncFolderId;
	@XmlElement(name = "SyncState")
	protected String syncState;

	public List<ItemIdType> getIgnore()
	{
		if (ignore == null)
			ignore = new ArrayList<ItemIdType>();
		return this.ignore;
	}

	/**
	 * Builds a new list of the non-null entries in order, so an array of x, null, y gives two ids
	 * and a null array gives none.
	 */
	public void setIgnore(ItemIdType[] value)
	{
		this.ignore = new ArrayList<ItemIdType>();
		if (value != null)
		{
			for (ItemIdType v : value)
				if (v != null)
					this.ignore.add(v);
		}
	}

	/**
	 * Keeps the caller's list itself rather than copying it, so later changes to that list are
	 * seen here.
	 */
	public void setIgnore(List<ItemIdType> value)
	{
		this.ignore = value;
	}

	public ItemResponseShapeType getItemShape()
	{
		return itemShape;
	}

	public void setItemShape(ItemResponseShapeType value)
	{
		this.itemShape = value;
	}

	public int getMaxChangesReturned()
	{
		return maxChangesReturned;
	}

	public void setMaxChangesReturned(int value)
	{
		this.maxChangesReturned = value;
	}

	public TargetFolderIdType getSyncFolderId()
	{
		return syncFolderId;
	}

	public void setSyncFolderId(TargetFolderIdType value)
	{
		this.syncFolderId = value;
	}

	public String getSyncState()
	{
		return syncState;
	}

	public void setSyncState(String value)
	{
		this.syncState = value;
	}
}
