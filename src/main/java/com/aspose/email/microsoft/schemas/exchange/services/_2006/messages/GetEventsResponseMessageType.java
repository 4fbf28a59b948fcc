package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetEventsResponseMessage")
public class GetEventsResponseMessageType extends ResponseMessageType
{
	@XmlAnyElement(lax = true)
	protected Object notification;

	public Object getNotification()
	{
		return notification;
	}

	public void setNotification(Object value)
	{
		this.notification = value;
	}
}
