package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReplyBody")
public class ReplyBodyType
{
	@XmlElement(name = "Message")
	protected MessageType message;

	public MessageType getMessage()
	{
		return message;
	}

	public void setMessage(MessageType value)
	{
		this.message = value;
	}
}
