package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Exists")
public class ExistsType extends SearchExpressionType
{
	@XmlElement(name = "Item")
	protected ItemType item;

	public ItemType getItem()
	{
		return item;
	}

	public void setItem(ItemType value)
	{
		this.item = value;
	}
}
