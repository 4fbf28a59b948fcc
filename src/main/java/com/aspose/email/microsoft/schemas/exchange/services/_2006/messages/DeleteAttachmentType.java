/*
 * Request that deletes attachments by id, holding one AttachmentIds container. The getter creates
 * nothing, so it returns null until a container is set, and JAXB then writes no AttachmentIds
 * element.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfRequestAttachmentIdsType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteAttachment")
public class DeleteAttachmentType
{
	@XmlElement(name = "AttachmentIds")
	protected NonEmptyArrayOfRequestAttachmentIdsType attachmentIds;

	public NonEmptyArrayOfRequestAttachmentIdsType getAttachmentIds()
	{
		return attachmentIds;
	}

	public void setAttachmentIds(NonEmptyArrayOfRequestAttachmentIdsType value)
	{
		this.attachmentIds = value;
	}
}
