/*
 * Holds one message-tracking search hit: a report id, the previous hop server, the sender and
 * recipients, the subject and the submission time, each as its own child element with plain
 * accessors.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.datatype.XMLGregorianCalendar;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.RecipientsType;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindMessageTrackingSearchResult")
public class FindMessageTrackingSearchResultType
{
	/**
	 * Kept as a plain string with no format check.
	 */
	@XmlElement(name = "MessageTrackingReportId")
	protected String messageTrackingReportId;
	@XmlElement(name = "PreviousHopServer")
	protected String previousHopServer;
	/**
	 * RecipientsType comes from the messages package rather than from this types package.
	 */
	@XmlElement(name = "Recipients")
	protected RecipientsType recipients;
	/**
	 * Uses EmailAddressType, so a sender can carry a name, routing type and mailbox type, not just
	 * an address.
	 */
	@XmlElement(name = "Sender")
	protected EmailAddressType sender;
	@XmlElement(name = "Subject")
	protected String subject;
	/**
	 * Null when absent; the calendar keeps the XML's timezone, or none if the XML omitted it.
	 */
	@XmlElement(name = "SubmittedTime")
	protected XMLGregorianCalendar submittedTime;

	public String getMessageTrackingReportId()
	{
		return messageTrackingReportId;
	}

	public void setMessageTrackingReportId(String value)
	{
		this.messageTrackingReportId = value;
	}

	public String getPreviousHopServer()
	{
		return previousHopServer;
	}

	public void setPreviousHopServer(String value)
	{
		this.previousHopServer = value;
	}

	public RecipientsType getRecipients()
	{
		return recipients;
	}

	public void setRecipients(RecipientsType value)
	{
		this.recipients = value;
	}

	public EmailAddressType getSender()
	{
		return sender;
	}

	public void setSender(EmailAddressType value)
	{
		this.sender = value;
	}

	public String getSubject()
	{
		return subject;
	}

	public void setSubject(String value)
	{
		this.subject = value;
	}

	public XMLGregorianCalendar getSubmittedTime()
	{
		return submittedTime;
	}

	public void setSubmittedTime(XMLGregorianCalendar value)
	{
		this.submittedTime = value;
	}
}
