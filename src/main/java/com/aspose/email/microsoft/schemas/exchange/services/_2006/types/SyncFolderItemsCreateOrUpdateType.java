/*
 * Base of the Create and Update entries in SyncFolderItemsChangesType, holding one item. JAXB
 * takes it, with lax any-element mapping, from a child element of any name it recognizes.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SyncFolderItemsCreateOrUpdate")
public class SyncFolderItemsCreateOrUpdateType
{
	@XmlAnyElement(lax = true)
	protected ItemType itemEx;

	public ItemType getItemEx()
	{
		return itemEx;
	}

	public void setItemEx(ItemType value)
	{
		this.itemEx = value;
	}
}
