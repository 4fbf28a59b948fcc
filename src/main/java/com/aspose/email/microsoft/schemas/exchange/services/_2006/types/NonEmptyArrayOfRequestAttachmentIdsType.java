package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfRequestAttachmentIds")
public class NonEmptyArrayOfRequestAttachmentIdsType
{
	@XmlElement(name = "AttachmentId")
	protected Boolean attachmentId;

	public Boolean getAttachmentId()
	{
		return attachmentId;
	}

	public void setAttachmentId(Boolean value)
	{
		this.attachmentId = value;
	}
}
