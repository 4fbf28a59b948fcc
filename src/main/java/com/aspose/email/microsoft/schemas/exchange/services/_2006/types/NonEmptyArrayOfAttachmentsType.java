package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfAttachments")
public class NonEmptyArrayOfAttachmentsType
{
	@XmlAnyElement(lax = true)
	protected List<Object> itemAttachmentOrFileAttachment;

	public List<Object> getItemAttachmentOrFileAttachment()
	{
		if (itemAttachmentOrFileAttachment == null)
			itemAttachmentOrFileAttachment = new ArrayList<Object>();
		return this.itemAttachmentOrFileAttachment;
	}

	public void setItemAttachmentOrFileAttachment(List<Object> value)
	{
		this.itemAttachmentOrFileAttachment = value;
	}
}
