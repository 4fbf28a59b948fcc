/*
 * A request holder for ExportItems with one ItemIds element of type NonEmptyArrayOfItemIdsType,
 * bound by field.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfItemIdsType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExportItems")
public class ExportItemsType
{
	/**
	 * Unlike the list fields in EmptyFolderType, this field has no lazy default, so the getter
	 * returns null until a value is set.
	 */
	@XmlElement(name = "ItemIds")
	protected NonEmptyArrayOfItemIdsType itemIds;

	public NonEmptyArrayOfItemIdsType getItemIds()
	{
		return itemIds;
	}

	public void setItemIds(NonEmptyArrayOfItemIdsType value)
	{
		this.itemIds = value;
	}
}
