/*
 * A response message for GetEvents that adds one Notification element, of type NotificationType
 * from this package, to ResponseMessageType. The getter returns the stored reference, which is
 * null until set or unmarshalled.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetEventsResponseMessage")
public class GetEventsResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "Notification")
	protected NotificationType notification;

	public NotificationType getNotification()
	{
		return notification;
	}

	public void setNotification(NotificationType value)
	{
		this.notification = value;
	}
}
