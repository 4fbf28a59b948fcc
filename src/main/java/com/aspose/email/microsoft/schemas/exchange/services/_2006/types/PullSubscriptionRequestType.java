/*
 * Describes a pull subscription request: the notification event types and folder ids to watch, as
 * repeated EventTypes and FolderIds elements, plus a Timeout number. Both lists are created lazily
 * by their getters.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PullSubscriptionRequest")
public class PullSubscriptionRequestType
{
	@XmlElement(name = "EventTypes")
	protected List<NotificationEventTypeType> eventTypes;
	@XmlElement(name = "FolderIds")
	protected List<BaseFolderIdType> folderIds;
	/**
	 * A primitive int, so Timeout is always written, and it is 0 when never set.
	 */
	@XmlElement(name = "Timeout")
	protected int timeout;

	public List<NotificationEventTypeType> getEventTypes()
	{
		if (eventTypes == null)
			eventTypes = new ArrayList<NotificationEventTypeType>();
		return this.eventTypes;
	}

	/**
	 * Builds a new list rather than wrapping the array, and drops null elements: {a, null, b}
	 * becomes [a, b], and a null array gives an empty list. A bare setEventTypes(null) does not
	 * compile, because both overloads accept null.
	 */
	public void setEventTypes(NotificationEventTypeType[] value)
	{
		this.eventTypes = new ArrayList<NotificationEventTypeType>();
		if (value != null)
		{
			for (NotificationEventTypeType v : value)
				if (v != null)
					this.eventTypes.add(v);
		}
	}

	public void setEventTypes(List<NotificationEventTypeType> value)
	{
		this.eventTypes = value;
	}

	public List<BaseFolderIdType> getFolderIds()
	{
		if (folderIds == null)
			folderIds = new ArrayList<BaseFolderIdType>();
		return this.folderIds;
	}

	public void setFolderIds(BaseFolderIdType[] value)
	{
		this.folderIds = new ArrayList<BaseFolderIdType>();
		if (value != null)
		{
			for (BaseFolderIdType v : value)
				if (v != null)
					this.folderIds.add(v);
		}
	}

	public void setFolderIds(List<BaseFolderIdType> value)
	{
		this.folderIds = value;
	}

	public int getTimeout()
	{
		return timeout;
	}

	public void setTimeout(int value)
	{
		this.timeout = value;
	}
}
