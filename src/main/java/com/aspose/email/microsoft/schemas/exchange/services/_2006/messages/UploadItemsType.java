/*
 * Request body for UploadItems, holding the items to upload in a NonEmptyArrayOfUploadItemsType
 * container. The container can be set directly or built from any Iterable.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UploadItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfUploadItemsType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UploadItems")
public class UploadItemsType
{
	@XmlElement(name = "Items")
	protected NonEmptyArrayOfUploadItemsType items;

	/**
	 * Unlike most getters here, it does not create the container lazily, so it returns null until
	 * one of the setters has run.
	 */
	public NonEmptyArrayOfUploadItemsType getItems()
	{
		return items;
	}

	public void setItems(NonEmptyArrayOfUploadItemsType value)
	{
		this.items = value;
	}

	/**
	 * Always makes a new container, so a null Iterable leaves it empty; entries are added through
	 * getItem() in iteration order, and null entries are not filtered out.
	 */
	public void setItems(Iterable<UploadItemType> value)
	{
		this.items = new NonEmptyArrayOfUploadItemsType();
		if (value != null)
		{
			for (UploadItemType v : value)
				this.items.getItem().add(v);
		}
	}
}
