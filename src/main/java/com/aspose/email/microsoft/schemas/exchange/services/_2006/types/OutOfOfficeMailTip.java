/*
 * Pairs the Duration and ReplyBody elements of an out-of-office mail tip. Both are plain
 * references that stay null until set, and JAXB leaves null ones out of the XML.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OutOfOfficeMailTip")
public class OutOfOfficeMailTip
{
	/**
	 * This Duration is not imported, so it is the Duration class of this package, not a library
	 * type.
	 */
	@XmlElement(name = "Duration")
	protected Duration duration;
	@XmlElement(name = "ReplyBody")
	protected ReplyBodyType replyBody;

	public Duration getDuration()
	{
		return duration;
	}

	public void setDuration(Duration value)
	{
		this.duration = value;
	}

	public ReplyBodyType getReplyBody()
	{
		return replyBody;
	}

	public void setReplyBody(ReplyBodyType value)
	{
		this.replyBody = value;
	}
}
