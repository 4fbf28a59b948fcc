package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResolutionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResolveNamesResponseMessage")
public class ResolveNamesResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "MessageText")
	protected String messageText;
	@XmlElement(name = "ResolutionSet")
	protected List<ResolutionType> resolutionSet;
	@XmlElement(name = "ResponseClass")
	protected ResponseClassType responseClass;
	@XmlElement(name = "ResponseCode")
	protected ResponseCodeType responseCode;

	public String getMessageText()
	{
		return messageText;
	}

	public void setMessageText(String value)
	{
		this.messageText = value;
	}

	public List<ResolutionType> getResolutionSet()
	{
		if (resolutionSet == null)
			resolutionSet = new ArrayList<ResolutionType>();
		return this.resolutionSet;
	}

	public void setResolutionSet(List<ResolutionType> value)
	{
		this.resolutionSet = value;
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
