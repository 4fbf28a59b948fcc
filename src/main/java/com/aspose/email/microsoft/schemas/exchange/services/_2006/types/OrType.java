/*
 * Maps the Or search expression as a list of child SearchExpressionType values, each written as an
 * Items element.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Or")
public class OrType extends SearchExpressionType
{
	@XmlElement(name = "Items")
	protected List<SearchExpressionType> items;

	public List<SearchExpressionType> getItems()
	{
		if (items == null)
			items = new ArrayList<SearchExpressionType>();
		return this.items;
	}

	public void setItems(SearchExpressionType[] value)
	{
		// The array setter drops nulls, so {a, null, b} becomes [a, b], and a null array gives an
		// empty list; the list setter below stores its argument as is, nulls included.
		this.items = new ArrayList<SearchExpressionType>();
		if (value != null)
		{
			for (SearchExpressionType v : value)
				if (v != null)
					this.items.add(v);
		}
	}

	public void setItems(List<SearchExpressionType> value)
	{
		this.items = value;
	}
}
