package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfMailTipsResponseMessageType")
public class ArrayOfMailTipsResponseMessageType
{
	@XmlElement(name = "MailTipsResponseMessageType")
	protected List<MailTipsResponseMessageType> mailTipsResponseMessageType;

	public List<MailTipsResponseMessageType> getMailTipsResponseMessageType()
	{
		if (mailTipsResponseMessageType == null)
			mailTipsResponseMessageType = new ArrayList<MailTipsResponseMessageType>();
		return this.mailTipsResponseMessageType;
	}
}
