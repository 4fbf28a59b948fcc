package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindItemResponse")
public class FindItemResponseType
{
	@XmlElement(name = "ResponseMessages")
	protected FolderInfoResponseMessageType responseMessages;

	public FolderInfoResponseMessageType getResponseMessages()
	{
		return responseMessages;
	}

	public void setResponseMessages(FolderInfoResponseMessageType value)
	{
		this.responseMessages = value;
	}
}
