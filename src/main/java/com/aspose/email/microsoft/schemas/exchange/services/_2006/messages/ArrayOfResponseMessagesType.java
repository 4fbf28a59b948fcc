package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.JAXBElement;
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

	// The response messages, each read from its element where the list holds it in one.
	@SuppressWarnings("unchecked")
	public List<ResponseMessageType> getItems()
	{
		final List raw = getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage();
		return new AbstractList<ResponseMessageType>()
		{
			@Override
			public ResponseMessageType get(int index)
			{
				Object item = raw.get(index);
				return (ResponseMessageType) (item instanceof JAXBElement ? ((JAXBElement<?>) item).getValue() : item);
			}

			@Override
			public int size()
			{
				return raw.size();
			}

			@Override
			public void add(int index, ResponseMessageType element)
			{
				raw.add(index, element);
			}
		};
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
		if (items == null)
			items = new ArrayList<Object>();
		return items.add(item);
	}

	// The response messages as the list holds them (in their elements once read from a response).
	@SuppressWarnings({"unchecked", "rawtypes"})
	public List<JAXBElement> getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage()
	{
		if (items == null)
			items = new ArrayList<Object>();
		return (List) this.items;
	}
}
