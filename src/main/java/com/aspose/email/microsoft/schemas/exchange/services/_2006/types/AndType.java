package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "And")
public class AndType extends SearchExpressionType
{
	@XmlElement(name = "ExistsOrExcludesOrIsEqualTo")
	protected String existsOrExcludesOrIsEqualTo;
	@XmlElement(name = "Items")
	protected SearchExpressionType[] items;

	public String getExistsOrExcludesOrIsEqualTo()
	{
		return existsOrExcludesOrIsEqualTo;
	}

	public void setExistsOrExcludesOrIsEqualTo(String value)
	{
		this.existsOrExcludesOrIsEqualTo = value;
	}

	public SearchExpressionType[] getItems()
	{
		return items;
	}

	public void setItems(SearchExpressionType[] value)
	{
		this.items = value;
	}
}
