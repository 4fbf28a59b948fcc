package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfRequestAttachmentIds")
public class NonEmptyArrayOfRequestAttachmentIdsType
{
	@XmlAnyElement(lax = true)
	protected List<Object> attachmentId;

	public List<Object> getAttachmentId()
	{
		if (attachmentId == null)
			attachmentId = new ArrayList<Object>();
		return this.attachmentId;
	}

	public void setAttachmentId(List<Object> value)
	{
		this.attachmentId = value;
	}
}
