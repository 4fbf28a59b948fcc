/*
 * Carries a GetItem request: an item response shape and the item ids to fetch, held in one
 * NonEmptyArrayOfBaseItemIdsType. The getter makes the holder on demand. The array and Iterable
 * setters each start a fresh holder and add items one by one. The holder-typed setter installs the
 * given object directly.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfBaseItemIdsType;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder puts ItemShape before ItemIds in the XML even though the fields are declared the other
 * way round, so output order follows this list, not the declarations.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetItem", propOrder = { "itemShape", "itemIds" })
public class GetItemType
{
	@XmlElement(name = "ItemIds")
	protected NonEmptyArrayOfBaseItemIdsType itemIds;
	@XmlElement(name = "ItemShape")
	protected ItemResponseShapeType itemShape;

	// First call creates and keeps an empty holder, so callers can add ids to what is returned.
	public NonEmptyArrayOfBaseItemIdsType getItemIds()
	{
		if (itemIds == null)
			itemIds = new NonEmptyArrayOfBaseItemIdsType();
		return this.itemIds;
	}

	// Skips null entries and turns a null array into an empty holder: [x, null] gives a holder
	// with only x.
	public void setItemIds(BaseItemIdType[] value)
	{
		this.itemIds = new NonEmptyArrayOfBaseItemIdsType();
		if (value != null)
		{
			for (BaseItemIdType v : value)
				if (v != null)
					this.itemIds.add(v);
		}
	}

	// Accepts any Iterable, such as a List or Set, and adds each element in iteration order.
	// Unlike the array overload, it has no null check on the elements, so nulls go on to the
	// holder's add.
	public void setItemIds(Iterable<? extends BaseItemIdType> value)
	{
		this.itemIds = new NonEmptyArrayOfBaseItemIdsType();
		if (value != null)
		{
			for (BaseItemIdType v : value)
				this.itemIds.add(v);
		}
	}

	// Keeps the caller's holder by reference; passing null removes the ItemIds element from the
	// output.
	public void setItemIds(NonEmptyArrayOfBaseItemIdsType value)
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
