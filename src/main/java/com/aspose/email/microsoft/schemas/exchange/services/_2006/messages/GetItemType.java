package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemResponseShapeType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetItem")
public class GetItemType
{
	@XmlElement(name = "ItemIds")
	protected Iterable<ItemIdType> itemIds;
	@XmlElement(name = "ItemShape")
	protected ItemResponseShapeType itemShape;

	public Iterable<ItemIdType> getItemIds()
	{
		return itemIds;
	}

	public void setItemIds(Iterable<ItemIdType> value)
	{
		this.itemIds = value;
	}

	public ItemResponseShapeType getItemShape()
	{
		return itemShape;
	}

	public void setItemShape(ItemResponseShapeType value)
	{
		this.itemShape = value;
	}
}
