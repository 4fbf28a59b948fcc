/*
 * Request that adds attachments to a parent item, held as an Attachments container and a
 * ParentItemId. Attachments can be set as a finished container, built from an array, or handed
 * over as a list.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfAttachmentsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import java.util.ArrayList;
import java.util.List;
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
		// Created empty on first call, so this getter never returns null.
		if (attachments == null)
			attachments = new NonEmptyArrayOfAttachmentsType();
		return this.attachments;
	}

	public void setAttachments(NonEmptyArrayOfAttachmentsType value)
	{
		this.attachments = value;
	}

	public void setAttachments(AttachmentType[] value)
	{
		// A new container replaces the old one on each call. Null entries are skipped, and a null
		// array leaves the container empty.
		this.attachments = new NonEmptyArrayOfAttachmentsType();
		if (value != null)
		{
			for (AttachmentType v : value)
				if (v != null)
					this.attachments.add(v);
		}
	}

	public void setAttachments(List<AttachmentType> value)
	{
		// Also starts a new container, then passes the whole list to
		// setItemAttachmentOrFileAttachment; this method drops no entries itself.
		this.attachments = new NonEmptyArrayOfAttachmentsType();
		this.attachments.setItemAttachmentOrFileAttachment(value);
	}

	public ItemIdType getParentItemId()
	{
		// Null until set; while null, JAXB writes no ParentItemId element.
		return parentItemId;
	}

	public void setParentItemId(ItemIdType value)
	{
		this.parentItemId = value;
	}
}
