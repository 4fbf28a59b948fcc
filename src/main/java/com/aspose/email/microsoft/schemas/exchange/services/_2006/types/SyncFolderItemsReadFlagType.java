/*
 * Holds a ReadFlagChange entry of SyncFolderItemsChangesType: an item id and an IsRead flag,
 * mapped by JAXB from the fields with pass-through accessors.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SyncFolderItemsReadFlag")
public class SyncFolderItemsReadFlagType
{
	/**
	 * A primitive, so it defaults to false and is always written, even if never set.
	 */
	@XmlElement(name = "IsRead")
	protected boolean isRead;
	@XmlElement(name = "ItemId")
	protected ItemIdType itemId;

	public boolean isIsRead()
	{
		return isRead;
	}

	public void setIsRead(boolean value)
	{
		this.isRead = value;
	}

	public ItemIdType getItemId()
	{
		return itemId;
	}

	public void setItemId(ItemIdType value)
	{
		this.itemId = value;
	}
}
