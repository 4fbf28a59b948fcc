/*
 * A free/busy response that extends BaseResponseMessageType with two elements: the FreeBusyView
 * and a single ResponseMessage. Both fields have plain accessors with no defaults, so each stays
 * null until it is set or unmarshalled.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FreeBusyView;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FreeBusyResponse")
public class FreeBusyResponseType extends BaseResponseMessageType
{
	@XmlElement(name = "FreeBusyView")
	protected FreeBusyView freeBusyView;
	/**
	 * This holds exactly one ResponseMessageType reference, not a list.
	 */
	@XmlElement(name = "ResponseMessage")
	protected ResponseMessageType responseMessage;

	public FreeBusyView getFreeBusyView()
	{
		return freeBusyView;
	}

	public void setFreeBusyView(FreeBusyView value)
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
}
