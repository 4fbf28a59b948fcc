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
@XmlType(name = "GetInboxRulesResponse")
public class GetInboxRulesResponseType
{
	@XmlAnyElement(lax = true)
	protected List<Object> inboxRules;
	@XmlElement(name = "MessageText")
	protected String messageText;
	@XmlElement(name = "ResponseClass")
	protected ResponseClassType responseClass;
	@XmlElement(name = "ResponseCode")
	protected ResponseCodeType responseCode;

	public List<Object> getInboxRules()
	{
		if (inboxRules == null)
			inboxRules = new ArrayList<Object>();
		return this.inboxRules;
	}

	public void setInboxRules(List<Object> value)
	{
		this.inboxRules = value;
	}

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
}
