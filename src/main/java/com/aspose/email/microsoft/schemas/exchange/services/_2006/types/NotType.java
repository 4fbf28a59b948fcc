package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Not")
public class NotType extends SearchExpressionType
{
	@XmlElement(name = "ExistsOrExcludesOrIsEqualTo")
	protected String existsOrExcludesOrIsEqualTo;
	@XmlElement(name = "Item")
	protected SearchExpressionType item;

	public String getExistsOrExcludesOrIsEqualTo()
	{
		return existsOrExcludesOrIsEqualTo;
	}

	public void setExistsOrExcludesOrIsEqualTo(String value)
	{
		this.existsOrExcludesOrIsEqualTo = value;
	}

	public SearchExpressionType getItem()
	{
		return item;
	}

	public void setItem(SearchExpressionType value)
	{
		this.item = value;
	}
}
