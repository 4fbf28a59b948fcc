/*
 * Holds the response messages inside a response as read from or written to XML. getItems, size and
 * get work on a freshly built, unwrapped copy. add and the long-named getter work on the raw list
 * itself.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfResponseMessages")
public class ArrayOfResponseMessagesType
{
	/**
	 * Raw entries in document order: JAXBElement wrappers for matched elements and, under the lax
	 * any-element rule, other bound objects or DOM elements.
	 */
	@XmlElementRef(name = "GetFolderResponseMessage", namespace = "http://schemas.microsoft.com/exchange/services/2006/messages",
			type = JAXBElement.class)
	@XmlAnyElement(lax = true)
	protected List<Object> items;

	/**
	 * The response messages, each unwrapped from the XML element that held it.
	 */
	public List<ResponseMessageType> getItems()
	{
		List<ResponseMessageType> result = new ArrayList<ResponseMessageType>();
		// A null list is read as empty without creating the field, so reading never changes the
		// object.
		for (Object item : items == null ? new ArrayList<Object>() : items)
		{
			// Unwraps a JAXBElement to its value. Any entry that is then not a
			// ResponseMessageType, such as a DOM element, is left out.
			Object value = item instanceof JAXBElement ? ((JAXBElement<?>) item).getValue() : item;
			if (value instanceof ResponseMessageType)
				result.add((ResponseMessageType) value);
		}
		return result;
	}

	public void setItems(List<Object> value)
	{
		this.items = value;
	}

	public int size()
	{
		// Rebuilds the unwrapped list on every call, and counts only response messages, not raw
		// entries.
		return getItems().size();
	}

	public ResponseMessageType get(int index)
	{
		return getItems().get(index);
	}

	/**
	 * Appends any object to the raw list, creating the list first when it is null.
	 */
	public boolean add(Object item)
	{
		if (items == null)
			items = new ArrayList<Object>();
		return items.add(item);
	}

	/**
	 * The response message elements as read: each a JAXBElement that holds the message.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List<JAXBElement<?>> getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage()
	{
		if (items == null)
			items = new ArrayList<Object>();
		// Returns the raw list itself under an unchecked cast, so its entries need not be
		// JAXBElements despite the declared type.
		return (List) this.items;
	}
}
