package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Or")
public class OrType extends SearchExpressionType
{
	@XmlElement(name = "Items")
	protected SearchExpressionType[] items;

	public SearchExpressionType[] getItems()
	{
		return items;
	}

	public void setItems(SearchExpressionType[] value)
	{
		this.items = value;
	}
}
