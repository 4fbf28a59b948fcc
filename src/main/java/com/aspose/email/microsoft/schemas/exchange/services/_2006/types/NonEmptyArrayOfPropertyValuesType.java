package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfPropertyValues")
public class NonEmptyArrayOfPropertyValuesType
{
	@XmlAnyElement(lax = true)
	protected List<Object> items;

	public List<Object> getItems()
	{
		if (items == null)
			items = new ArrayList<Object>();
		return this.items;
	}

	public void setItems(Object[] value)
	{
		this.items = new ArrayList<Object>();
		if (value != null)
		{
			for (Object v : value)
				this.items.add(v);
		}
	}

	public void setItems(List<Object> value)
	{
		this.items = value;
	}
}
