/*
 * Records one tracking event for a recipient: its date, delivery status and description, the
 * server, ids, event data, and the Bcc and hidden flags. The RecipientTrackingEvent list holds
 * more objects of this same type, so an event can carry nested events to any depth. JAXB maps
 * every field directly to a same-named child element.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RecipientTrackingEvent")
public class RecipientTrackingEventType
{
	/**
	 * A nullable Boolean, like HiddenRecipient, where null omits the element and is distinct from
	 * an explicit false. The is-getters then return null, and unboxing that into a boolean throws
	 * NullPointerException.
	 */
	@XmlElement(name = "BccRecipient")
	protected Boolean bccRecipient;
	@XmlElement(name = "Date")
	protected XMLGregorianCalendar date;
	@XmlElement(name = "DeliveryStatus")
	protected String deliveryStatus;
	@XmlElement(name = "EventData")
	protected EventDataType eventData;
	@XmlElement(name = "EventDescription")
	protected String eventDescription;
	@XmlElement(name = "HiddenRecipient")
	protected Boolean hiddenRecipient;
	@XmlElement(name = "InternalId")
	protected String internalId;
	@XmlElement(name = "Recipient")
	protected EmailAddressType recipient;
	@XmlElement(name = "RecipientTrackingEvent")
	protected List<RecipientTrackingEventType> recipientTrackingEvent;
	@XmlElement(name = "Server")
	protected String server;
	@XmlElement(name = "UniquePathId")
	protected String uniquePathId;

	public Boolean isBccRecipient()
	{
		return bccRecipient;
	}

	public void setBccRecipient(Boolean value)
	{
		this.bccRecipient = value;
	}

	public XMLGregorianCalendar getDate()
	{
		return date;
	}

	public void setDate(XMLGregorianCalendar value)
	{
		this.date = value;
	}

	public String getDeliveryStatus()
	{
		return deliveryStatus;
	}

	public void setDeliveryStatus(String value)
	{
		this.deliveryStatus = value;
	}

	public EventDataType getEventData()
	{
		return eventData;
	}

	public void setEventData(EventDataType value)
	{
		this.eventData = value;
	}

	public String getEventDescription()
	{
		return eventDescription;
	}

	public void setEventDescription(String value)
	{
		this.eventDescription = value;
	}

	public Boolean isHiddenRecipient()
	{
		return hiddenRecipient;
	}

	public void setHiddenRecipient(Boolean value)
	{
		this.hiddenRecipient = value;
	}

	public String getInternalId()
	{
		return internalId;
	}

	public void setInternalId(String value)
	{
		this.internalId = value;
	}

	public EmailAddressType getRecipient()
	{
		return recipient;
	}

	public void setRecipient(EmailAddressType value)
	{
		this.recipient = value;
	}

	public List<RecipientTrackingEventType> getRecipientTrackingEvent()
	{
		// Created on first access and returned live, so adding to it changes what is marshalled.
		// After setRecipientTrackingEvent(null), the next call starts a fresh empty list.
		if (recipientTrackingEvent == null)
			recipientTrackingEvent = new ArrayList<RecipientTrackingEventType>();
		return this.recipientTrackingEvent;
	}

	public void setRecipientTrackingEvent(List<RecipientTrackingEventType> value)
	{
		this.recipientTrackingEvent = value;
	}

	public String getServer()
	{
		return server;
	}

	public void setServer(String value)
	{
		this.server = value;
	}

	public String getUniquePathId()
	{
		return uniquePathId;
	}

	public void setUniquePathId(String value)
	{
		this.uniquePathId = value;
	}
}
