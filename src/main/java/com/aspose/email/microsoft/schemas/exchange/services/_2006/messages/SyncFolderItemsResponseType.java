package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SyncFolderItemsResponse")
public class SyncFolderItemsResponseType
{
	@XmlElement(name = "ResponseMessages")
	protected SyncFolderItemsResponseMessageType responseMessages;

	public SyncFolderItemsResponseMessageType getResponseMessages()
	{
		return responseMessages;
	}

	public void setResponseMessages(SyncFolderItemsResponseMessageType value)
	{
		this.responseMessages = value;
	}
}
