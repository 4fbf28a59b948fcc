package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FreeBusyView;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FreeBusyResponse")
public class FreeBusyResponseType
{
	@XmlElement(name = "FreeBusyResponse")
	protected List<FreeBusyResponseType> freeBusyResponse;
	@XmlElement(name = "FreeBusyView")
	protected String freeBusyView;
	@XmlElement(name = "ResponseMessage")
	protected ResponseMessageType responseMessage;
	@XmlElement(name = "Size")
	protected boolean size;

	public List<FreeBusyResponseType> getFreeBusyResponse()
	{
		if (freeBusyResponse == null)
			freeBusyResponse = new ArrayList<FreeBusyResponseType>();
		return this.freeBusyResponse;
	}

	public void setFreeBusyResponse(List<FreeBusyResponseType> value)
	{
		this.freeBusyResponse = value;
	}

	public String getFreeBusyView()
	{
		return freeBusyView;
	}

	public void setFreeBusyView(String value)
	{
		this.freeBusyView = value;
	}

	public ResponseMessageType getResponseMessage()
	{
		return responseMessage;
	}

	public void setResponseMessage(ResponseMessageType value)
	{
		this.responseMessage = value;
	}

	public boolean getSize()
	{
		return size;
	}

	public void setSize(boolean value)
	{
		this.size = value;
	}

	public boolean size()
	{
		return size;
	}
}
