package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfItemChanges")
public class NonEmptyArrayOfItemChangesType
{
	@XmlElement(name = "ItemChange")
	protected String itemChange;

	public String getItemChange()
	{
		return itemChange;
	}

	public void setItemChange(String value)
	{
		this.itemChange = value;
	}
}
