package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfAttachmentsType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateAttachment")
public class CreateAttachmentType
{
	@XmlElement(name = "Attachments")
	protected NonEmptyArrayOfAttachmentsType attachments;
	@XmlElement(name = "ParentItemId")
	protected ItemIdType parentItemId;

	public NonEmptyArrayOfAttachmentsType getAttachments()
	{
		return attachments;
	}

	public void setAttachments(NonEmptyArrayOfAttachmentsType value)
	{
		this.attachments = value;
	}

	public ItemIdType getParentItemId()
	{
		return parentItemId;
	}

	public void setParentItemId(ItemIdType value)
	{
		this.parentItemId = value;
	}

	public void setAttachments(AttachmentType[] value)
	{
		this.attachments = new NonEmptyArrayOfAttachmentsType();
		if (value != null)
		{
			for (AttachmentType v : value)
				this.attachments.getItemAttachmentOrFileAttachment().add(v);
		}
	}
}
