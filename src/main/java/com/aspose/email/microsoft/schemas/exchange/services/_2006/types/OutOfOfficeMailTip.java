package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.Duration;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OutOfOfficeMailTip")
public class OutOfOfficeMailTip
{
	@XmlElement(name = "Duration")
	protected Boolean duration;
	@XmlElement(name = "ReplyBody")
	protected Boolean replyBody;

	public Boolean getDuration()
	{
		return duration;
	}

	public void setDuration(Boolean value)
	{
		this.duration = value;
	}

	public Boolean getReplyBody()
	{
		return replyBody;
	}

	public void setReplyBody(Boolean value)
	{
		this.replyBody = value;
	}
}
