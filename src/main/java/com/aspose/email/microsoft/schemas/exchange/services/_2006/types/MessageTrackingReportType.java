/*
 * Holds one tracking report: sender, subject, submit time, original recipients and recipient
 * tracking events. JAXB reads and writes the fields directly. Each field starts null, and a null
 * field is not written.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MessageTrackingReport")
public class MessageTrackingReportType
{
	@XmlElement(name = "OriginalRecipients")
	protected OriginalRecipientsType originalRecipients;
	/**
	 * Typed as a single RecipientTrackingEventType rather than a list, so it holds one value for
	 * this element.
	 */
	@XmlElement(name = "RecipientTrackingEvents")
	protected RecipientTrackingEventType recipientTrackingEvents;
	@XmlElement(name = "Sender")
	protected EmailAddressType sender;
	@XmlElement(name = "Subject")
	protected String subject;
	/**
	 * Keeps the calendar object the caller passes, so later changes to that object also change
	 * this report's submit time.
	 */
	@XmlElement(name = "SubmitTime")
	protected XMLGregorianCalendar submitTime;

	public OriginalRecipientsType getOriginalRecipients()
	{
		return originalRecipients;
	}

	public void setOriginalRecipients(OriginalRecipientsType value)
	{
		this.originalRecipients = value;
	}

	public RecipientTrackingEventType getRecipientTrackingEvents()
	{
		return recipientTrackingEvents;
	}

	public void setRecipientTrackingEvents(RecipientTrackingEventType value)
	{
		this.recipientTrackingEvents = value;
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

	public XMLGregorianCalendar getSubmitTime()
	{
		return submitTime;
	}

	public void setSubmitTime(XMLGregorianCalendar value)
	{
		this.submitTime = value;
	}
}
