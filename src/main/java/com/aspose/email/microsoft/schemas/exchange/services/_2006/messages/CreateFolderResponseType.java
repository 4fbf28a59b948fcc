package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateFolderResponse")
public class CreateFolderResponseType
{
	@XmlAnyElement(lax = true)
	protected Object responseMessages;

	public Object getResponseMessages()
	{
		return responseMessages;
	}

	public void setResponseMessages(Object value)
	{
		this.responseMessages = value;
	}
}
