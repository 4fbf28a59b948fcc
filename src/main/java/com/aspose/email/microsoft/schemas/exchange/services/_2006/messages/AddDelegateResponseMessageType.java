package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddDelegateResponseMessage")
public class AddDelegateResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "MessageText")
	protected String messageText;
	@XmlElement(name = "ResponseClass")
	protected ResponseClassType responseClass;
	@XmlElement(name = "ResponseCode")
	protected ResponseCodeType responseCode;
	@XmlElement(name = "ResponseMessagesArray")
	protected List<DelegateUserResponseMessageType> responseMessagesArray;

	public String getMessageText()
	{
		return messageText;
	}

	public void setMessageText(String value)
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

	public List<DelegateUserResponseMessageType> getResponseMessagesArray()
	{
		if (responseMessagesArray == null)
			responseMessagesArray = new ArrayList<DelegateUserResponseMessageType>();
		return this.responseMessagesArray;
	}

	public void setResponseMessagesArray(List<DelegateUserResponseMessageType> value)
	{
		this.responseMessagesArray = value;
	}
}
