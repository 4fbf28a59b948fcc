/*
 * Carries a GetUserAvailabilityRequest: free/busy view options, the mailboxes to query and a time
 * zone. The mailbox list is created on first read. It can be replaced from an array, with nulls
 * removed, or swapped for the caller's own list. The other two fields are plain references.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FreeBusyViewOptionsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MailboxData;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SerializableTimeZone;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetUserAvailabilityRequest")
public class GetUserAvailabilityRequestType
{
	@XmlElement(name = "FreeBusyViewOptions")
	protected FreeBusyViewOptionsType freeBusyViewOptions;
	/**
	 * There is no wrapper annotation, so each MailboxData in the list is written as its own
	 * repeated MailboxDataArray element. Three entries give three sibling elements.
	 */
	@XmlElement(name = "MailboxDataArray")
	protected List<MailboxData> mailboxDataArray;
	@XmlElement(name = "TimeZone")
	protected SerializableTimeZone timeZone;

	public FreeBusyViewOptionsType getFreeBusyViewOptions()
	{
		return freeBusyViewOptions;
	}

	public void setFreeBusyViewOptions(FreeBusyViewOptionsType value)
	{
		this.freeBusyViewOptions = value;
	}

	/**
	 * Lazily creates and keeps an empty list so callers can append mailboxes to the returned list.
	 */
	public List<MailboxData> getMailboxDataArray()
	{
		if (mailboxDataArray == null)
			mailboxDataArray = new ArrayList<MailboxData>();
		return this.mailboxDataArray;
	}

	/**
	 * Builds a new list, dropping nulls; a null array gives an empty list, not null.
	 */
	public void setMailboxDataArray(MailboxData[] value)
	{
		this.mailboxDataArray = new ArrayList<MailboxData>();
		if (value != null)
		{
			for (MailboxData v : value)
				if (v != null)
					this.mailboxDataArray.add(v);
		}
	}

	/**
	 * Stores the caller's list itself, so later edits to that list change this request; null is
	 * allowed and is replaced by an empty list on the next getter call.
	 */
	public void setMailboxDataArray(List<MailboxData> value)
	{
		this.mailboxDataArray = value;
	}

	public SerializableTimeZone getTimeZone()
	{
		return timeZone;
	}

	public void setTimeZone(SerializableTimeZone value)
	{
		this.timeZone = value;
	}
}
