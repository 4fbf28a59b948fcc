/*
 * Adds two XML elements to an ItemChangeDescriptionType: Item, typed as the base
 * BasePathToElementType so any subtype can be stored, and Item1, an ItemType. JAXB maps both
 * straight from the fields.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SetItemField")
public class SetItemFieldType extends ItemChangeDescriptionType
{
	@XmlElement(name = "Item")
	protected BasePathToElementType item;
	@XmlElement(name = "Item1")
	protected ItemType item1;

	public BasePathToElementType getItem()
	{
		return item;
	}

	public void setItem(BasePathToElementType value)
	{
		this.item = value;
	}

	public ItemType getItem1()
	{
		return item1;
	}

	public void setItem1(ItemType value)
	{
		this.item1 = value;
	}
}
