package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfItemIds")
public class NonEmptyArrayOfItemIdsType
{
	@XmlElement(name = "ItemId")
	protected String itemId;

	public String getItemId()
	{
		return itemId;
	}

	public void setItemId(String value)
	{
		this.itemId = value;
	}
}
