package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfResponseMessages")
public class ArrayOfResponseMessagesType
{
	@XmlAnyElement(lax = true)
	protected List<Object> items;

	public List<Object> getItems()
	{
		if (items == null)
			items = new ArrayList<Object>();
		return this.items;
	}

	public void setItems(List<Object> value)
	{
		this.items = value;
	}

	public int size()
	{
		return getItems().size();
	}

	public Object get(int index)
	{
		return getItems().get(index);
	}

	public boolean add(Object item)
	{
		return getItems().add(item);
	}

	public List<Object> getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage()
	{
		return getItems();
	}
}
