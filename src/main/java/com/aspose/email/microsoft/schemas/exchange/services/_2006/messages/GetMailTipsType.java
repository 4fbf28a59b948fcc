package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ArrayOfRecipientsType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetMailTips")
public class GetMailTipsType
{
	@XmlElement(name = "MailTipsRequested")
	protected String mailTipsRequested;
	@XmlElement(name = "Recipients")
	protected ArrayOfRecipientsType recipients;

	public String getMailTipsRequested()
	{
		return mailTipsRequested;
	}

	public void setMailTipsRequested(String value)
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
}
