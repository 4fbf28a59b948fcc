/*
 * Extends ResponseMessageType with one MailTips element. JAXB binds it through the field, and the
 * accessors only pass the object through.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MailTips;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MailTipsResponseMessage")
public class MailTipsResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "MailTips")
	protected MailTips mailTips;

	public MailTips getMailTips()
	{
		return mailTips;
	}

	public void setMailTips(MailTips value)
	{
		this.mailTips = value;
	}
}
