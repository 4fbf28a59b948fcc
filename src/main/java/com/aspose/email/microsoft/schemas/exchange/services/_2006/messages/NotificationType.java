/*
 * Holds a notification's event elements in one list, in any order; with lax handling, JAXB turns
 * each element it knows into its bound object and keeps others as DOM elements.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Notification")
public class NotificationType
{
	@XmlAnyElement(lax = true)
	protected List<Object> copiedEventOrCreatedEventOrDeletedEvent;

	public List<Object> getCopiedEventOrCreatedEventOrDeletedEvent()
	{
		// Never returns null: a missing list is replaced by an empty one, which callers can fill
		// in place.
		if (copiedEventOrCreatedEventOrDeletedEvent == null)
			copiedEventOrCreatedEventOrDeletedEvent = new ArrayList<Object>();
		return this.copiedEventOrCreatedEventOrDeletedEvent;
	}

	public void setCopiedEventOrCreatedEventOrDeletedEvent(List<Object> value)
	{
		this.copiedEventOrCreatedEventOrDeletedEvent = value;
	}
}
