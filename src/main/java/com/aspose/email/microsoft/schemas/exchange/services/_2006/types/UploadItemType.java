/*
 * JAXB binding for an UploadItem element, gathering a target folder, a create action, the item
 * data and an item id, each from the child element of the same name. Every accessor is a plain
 * field read or write, so any part left unset stays null and is omitted when marshalled.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UploadItem")
public class UploadItemType
{
	@XmlElement(name = "ParentFolderId")
	protected FolderIdType parentFolderId;
	@XmlElement(name = "CreateAction")
	protected CreateActionType createAction;
	/**
	 * JAXB carries a byte array as base64 text in the XML; the setter stores the caller's array
	 * and the getter returns that same array, with no copy.
	 */
	@XmlElement(name = "Data")
	protected byte[] data;
	@XmlElement(name = "ItemId")
	protected ItemIdType itemId;

	public CreateActionType getCreateAction()
	{
		return createAction;
	}

	public void setCreateAction(CreateActionType value)
	{
		this.createAction = value;
	}

	public byte[] getData()
	{
		return data;
	}

	public void setData(byte[] value)
	{
		this.data = value;
	}

	public ItemIdType getItemId()
	{
		return itemId;
	}

	public void setItemId(ItemIdType value)
	{
		this.itemId = value;
	}

	public FolderIdType getParentFolderId()
	{
		return parentFolderId;
	}

	public void setParentFolderId(FolderIdType value)
	{
		this.parentFolderId = value;
	}
}
