/*
 * Holds a restriction as a catch-all list of elements plus one typed Item search expression. JAXB
 * binds Item to its own field and sends every other child element into the list.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Restriction")
public class RestrictionType
{
	/**
	 * Because lax is set, JAXB unmarshals a child it knows as a root element into that class and
	 * keeps any other child as a DOM Element, so the list can hold both kinds.
	 */
	@XmlAnyElement(lax = true)
	protected List<Object> existsOrExcludesOrIsEqualTo;
	@XmlElement(name = "Item")
	protected SearchExpressionType item;

	public List<Object> getExistsOrExcludesOrIsEqualTo()
	{
		if (existsOrExcludesOrIsEqualTo == null)
			existsOrExcludesOrIsEqualTo = new ArrayList<Object>();
		return this.existsOrExcludesOrIsEqualTo;
	}

	public void setExistsOrExcludesOrIsEqualTo(List<Object> value)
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
