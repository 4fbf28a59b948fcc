package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfRecipients")
public class ArrayOfRecipientsType
{
	@XmlAnyElement(lax = true)
	protected List<Object> mailbox;

	public List<Object> getMailbox()
	{
		if (mailbox == null)
			mailbox = new ArrayList<Object>();
		return this.mailbox;
	}

	public void setMailbox(List<Object> value)
	{
		this.mailbox = value;
	}
}
