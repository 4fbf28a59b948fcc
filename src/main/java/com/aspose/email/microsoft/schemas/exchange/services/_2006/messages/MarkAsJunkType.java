/*
 * Holds a MarkAsJunk request: whether the items are junk, which items are affected, and whether to
 * move them. The item id holder is kept by reference and is not created on demand.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfBaseItemIdsType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MarkAsJunk")
public class MarkAsJunkType
{
	/**
	 * IsJunk and MoveItem are primitives, so both elements are always written, defaulting to
	 * false. Fields are bound directly, so the getIsJunk accessor name has no effect on the XML.
	 */
	@XmlElement(name = "IsJunk")
	protected boolean isJunk;
	@XmlElement(name = "ItemIds")
	protected NonEmptyArrayOfBaseItemIdsType itemIds;
	@XmlElement(name = "MoveItem")
	protected boolean moveItem;

	public boolean getIsJunk()
	{
		return isJunk;
	}

	public void setIsJunk(boolean value)
	{
		this.isJunk = value;
	}

	public NonEmptyArrayOfBaseItemIdsType getItemIds()
	{
		return itemIds;
	}

	public void setItemIds(NonEmptyArrayOfBaseItemIdsType value)
	{
		this.itemIds = value;
	}

	public boolean getMoveItem()
	{
		return moveItem;
	}

	public void setMoveItem(boolean value)
	{
		this.moveItem = value;
	}
}
