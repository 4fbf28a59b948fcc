/*
 * Describes a GetMailTips request: the sender address, the recipients to check, and an open list
 * of requested tip elements. The sender and recipients are plain typed fields. The requested tips
 * are any elements not otherwise bound, kept in a lazily created list.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ArrayOfRecipientsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetMailTips")
public class GetMailTipsType
{
	@XmlElement(name = "SendingAs")
	protected EmailAddressType sendingAs;
	/**
	 * With lax any-element binding, each child element not matched by the named fields lands here.
	 * Elements JAXB knows become bound objects, and the others stay as DOM elements, which is why
	 * the list is typed Object.
	 */
	@XmlAnyElement(lax = true)
	protected List<Object> mailTipsRequested;
	@XmlElement(name = "Recipients")
	protected ArrayOfRecipientsType recipients;

	/**
	 * Creates the list on first call and returns the live list, so callers add tip elements to it
	 * in the order they should be written.
	 */
	public List<Object> getMailTipsRequested()
	{
		if (mailTipsRequested == null)
			mailTipsRequested = new ArrayList<Object>();
		return this.mailTipsRequested;
	}

	public void setMailTipsRequested(List<Object> value)
	{
		this.mailTipsRequested = value;
	}

	public ArrayOfRecipientsType getRecipients()
	{
		return recipients;
	}

	public void setRecipients(ArrayOfRecipientsType value)
	{
		this.recipients = value;
	}

	public EmailAddressType getSendingAs()
	{
		return sendingAs;
	}

	public void setSendingAs(EmailAddressType value)
	{
		this.sendingAs = value;
	}
}
