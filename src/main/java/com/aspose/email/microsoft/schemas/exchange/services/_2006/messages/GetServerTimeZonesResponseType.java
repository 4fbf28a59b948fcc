package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetServerTimeZonesResponse")
public class GetServerTimeZonesResponseType
{
	@XmlElement(name = "ResponseMessages")
	protected List responseMessages;

	public List getResponseMessages()
	{
		return responseMessages;
	}

	public void setResponseMessages(List value)
	{
		this.responseMessages = value;
	}
}
