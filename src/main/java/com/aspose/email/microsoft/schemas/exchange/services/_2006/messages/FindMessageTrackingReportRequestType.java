/*
 * A request holder for FindMessageTrackingReport. It carries a start and end time, sender,
 * recipient, federated delivery mailbox, message id, subject, domain, scope and diagnostics level,
 * each mapped to an XML element by field. The times are XMLGregorianCalendar values, the address
 * fields are EmailAddressType, and the rest are plain strings with no validation. Every accessor
 * stores or returns the reference as given, so each field stays null until it is set.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.datatype.XMLGregorianCalendar;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindMessageTrackingReportRequest")
public class FindMessageTrackingReportRequestType
{
	/**
	 * Together, start and end form the search window; nothing here checks that start comes before
	 * end or that both are present.
	 */
	@XmlElement(name = "StartDateTime")
	protected XMLGregorianCalendar startDateTime;
	@XmlElement(name = "EndDateTime")
	protected XMLGregorianCalendar endDateTime;
	/**
	 * DiagnosticsLevel and Scope are free-form strings rather than enums, so any value, including
	 * an empty string, passes through unchanged.
	 */
	@XmlElement(name = "DiagnosticsLevel")
	protected String diagnosticsLevel;
	@XmlElement(name = "Domain")
	protected String domain;
	@XmlElement(name = "FederatedDeliveryMailbox")
	protected EmailAddressType federatedDeliveryMailbox;
	@XmlElement(name = "MessageId")
	protected String messageId;
	@XmlElement(name = "Recipient")
	protected EmailAddressType recipient;
	@XmlElement(name = "Scope")
	protected String scope;
	@XmlElement(name = "Sender")
	protected EmailAddressType sender;
	@XmlElement(name = "Subject")
	protected String subject;

	public String getDiagnosticsLevel()
	{
		return diagnosticsLevel;
	}

	public void setDiagnosticsLevel(String value)
	{
		this.diagnosticsLevel = value;
	}

	public String getDomain()
	{
		return domain;
	}

	public void setDomain(String value)
	{
		this.domain = value;
	}

	public EmailAddressType getFederatedDeliveryMailbox()
	{
		return federatedDeliveryMailbox;
	}

	public void setFederatedDeliveryMailbox(EmailAddressType value)
	{
		this.federatedDeliveryMailbox = value;
	}

	public String getMessageId()
	{
		return messageId;
	}

	public void setMessageId(String value)
	{
		this.messageId = value;
	}

	public EmailAddressType getRecipient()
	{
		return recipient;
	}

	public void setRecipient(EmailAddressType value)
	{
		this.recipient = value;
	}

	public String getScope()
	{
		return scope;
	}

	public void setScope(String value)
	{
		this.scope = value;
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

	public XMLGregorianCalendar getStartDateTime()
	{
		return startDateTime;
	}

	/**
	 * This stores the calendar reference itself. XMLGregorianCalendar is mutable, so later changes
	 * made by the caller are seen here.
	 */
	public void setStartDateTime(XMLGregorianCalendar value)
	{
		this.startDateTime = value;
	}

	public XMLGregorianCalendar getEndDateTime()
	{
		return endDateTime;
	}

	public void setEndDateTime(XMLGregorianCalendar value)
	{
		this.endDateTime = value;
	}
}
