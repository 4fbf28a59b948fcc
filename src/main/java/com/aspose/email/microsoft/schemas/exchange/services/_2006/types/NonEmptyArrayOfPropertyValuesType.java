package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfPropertyValues")
public class NonEmptyArrayOfPropertyValuesType
{
	@XmlElement(name = "Items")
	protected String[] items;

	public String[] getItems()
	{
		return items;
	}

	public void setItems(String[] value)
	{
		this.items = value;
	}
}
