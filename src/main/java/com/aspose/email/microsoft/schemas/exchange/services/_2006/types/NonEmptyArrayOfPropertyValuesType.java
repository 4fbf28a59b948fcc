/*
 * Holds the Value strings of a NonEmptyArrayOfPropertyValues. They come either from an array,
 * copied into a fresh list, or from a list, which is stored as given.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfPropertyValues")
public class NonEmptyArrayOfPropertyValuesType
{
	@XmlElement(name = "Value")
	protected List<String> items;

	public List<String> getItems()
	{
		if (items == null)
			items = new ArrayList<String>();
		return this.items;
	}

	public void setItems(String[] value)
	{
		// A new list replaces the old one even for a null array, which leaves the list empty; null
		// entries in the array are copied as they are.
		this.items = new ArrayList<String>();
		if (value != null)
		{
			for (String v : value)
				this.items.add(v);
		}
	}

	public void setItems(List<String> value)
	{
		this.items = value;
	}
}
