/*
 * Request listing the item ids to send, whether to save a copy and the folder for that copy; the
 * id list can be set from a list or an array.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendItem")
public class SendItemType
{
	@XmlElement(name = "ItemIds")
	protected List<BaseItemIdType> itemIds;
	@XmlElement(name = "SaveItemToFolder")
	protected boolean saveItemToFolder;
	@XmlElement(name = "SavedItemFolderId")
	protected TargetFolderIdType savedItemFolderId;

	public List<BaseItemIdType> getItemIds()
	{
		if (itemIds == null)
			itemIds = new ArrayList<BaseItemIdType>();
		return this.itemIds;
	}

	/**
	 * Replaces the list with a fresh one holding the non-null entries in order; a null array gives
	 * an empty list.
	 */
	public void setItemIds(BaseItemIdType[] value)
	{
		this.itemIds = new ArrayList<BaseItemIdType>();
		if (value != null)
		{
			for (BaseItemIdType v : value)
				if (v != null)
					this.itemIds.add(v);
		}
	}

	/**
	 * Keeps the given list itself, so later changes to it are seen here; a null list is swapped
	 * for an empty one on the next get.
	 */
	public void setItemIds(List<BaseItemIdType> value)
	{
		this.itemIds = value;
	}

	public boolean getSaveItemToFolder()
	{
		return saveItemToFolder;
	}

	public void setSaveItemToFolder(boolean value)
	{
		this.saveItemToFolder = value;
	}

	public TargetFolderIdType getSavedItemFolderId()
	{
		return savedItemFolderId;
	}

	public void setSavedItemFolderId(TargetFolderIdType value)
	{
		this.savedItemFolderId = value;
	}
}
