package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseMessage")
public class ResponseMessageType
{
	@XmlAnyElement(lax = true)
	protected List<Object> createItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage;
	@XmlElement(name = "Items")
	protected List<ResponseMessageType> items;
	@XmlElement(name = "MailTipsResponseMessageType")
	protected List<MailTipsResponseMessageType> mailTipsResponseMessageType;
	@XmlElement(name = "MessageText")
	protected ResponseMessageType messageText;
	@XmlElement(name = "ResponseClass")
	protected ResponseClassType responseClass;
	@XmlElement(name = "ResponseCode")
	protected ResponseCodeType responseCode;

	public List<Object> getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage()
	{
		if (createItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage == null)
			createItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage = new ArrayList<Object>();
		return this.createItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage;
	}

	public void setCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage(List<Object> value)
	{
		this.createItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage = value;
	}

	public List<ResponseMessageType> getItems()
	{
		if (items == null)
			items = new ArrayList<ResponseMessageType>();
		return this.items;
	}

	public void setItems(List<ResponseMessageType> value)
	{
		this.items = value;
	}

	public List<MailTipsResponseMessageType> getMailTipsResponseMessageType()
	{
		if (mailTipsResponseMessageType == null)
			mailTipsResponseMessageType = new ArrayList<MailTipsResponseMessageType>();
		return this.mailTipsResponseMessageType;
	}

	public void setMailTipsResponseMessageType(List<MailTipsResponseMessageType> value)
	{
		this.mailTipsResponseMessageType = value;
	}

	public ResponseMessageType getMessageText()
	{
		return messageText;
	}

	public void setMessageText(ResponseMessageType value)
	{
		this.messageText = value;
	}

	public ResponseClassType getResponseClass()
	{
		return responseClass;
	}

	public void setResponseClass(ResponseClassType value)
	{
		this.responseClass = value;
	}

	public ResponseCodeType getResponseCode()
	{
		return responseCode;
	}

	public void setResponseCode(ResponseCodeType value)
	{
		this.responseCode = value;
	}
}
