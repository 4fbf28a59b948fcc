/*
 * Response message carrying attachments, adding one Attachments container to ResponseMessageType.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfAttachmentsType;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AttachmentInfoResponseMessage")
public class AttachmentInfoResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "Attachments")
	protected NonEmptyArrayOfAttachmentsType attachments;

	public NonEmptyArrayOfAttachmentsType getAttachments()
	{
		// Creates an empty container on first call, so reading never yields null and the result
		// can be filled in place. Once created this way, the container is non-null, so JAXB writes
		// an Attachments element even when it stays empty.
		if (attachments == null)
			attachments = new NonEmptyArrayOfAttachmentsType();
		return this.attachments;
	}

	public void setAttachments(NonEmptyArrayOfAttachmentsType value)
	{
		this.attachments = value;
	}

	public void setAttachments(List<AttachmentType> value)
	{
		// Always starts a new container, discarding the old one, then passes the list to
		// setItemAttachmentOrFileAttachment.
		this.attachments = new NonEmptyArrayOfAttachmentsType();
		this.attachments.setItemAttachmentOrFileAttachment(value);
	}
}
