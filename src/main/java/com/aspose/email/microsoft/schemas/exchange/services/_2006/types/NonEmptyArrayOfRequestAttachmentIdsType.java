/*
 * Wraps the AttachmentId elements of a request in a list of RequestAttachmentIdType that is
 * created on first read. The setter stores the caller's own list, so later changes to that list
 * show up here.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfRequestAttachmentIds")
public class NonEmptyArrayOfRequestAttachmentIdsType
{
	@XmlElement(name = "AttachmentId")
	protected List<RequestAttachmentIdType> attachmentId;

	public List<RequestAttachmentIdType> getAttachmentId()
	{
		// Created on first read, so callers can add ids without calling the setter first.
		if (attachmentId == null)
			attachmentId = new ArrayList<RequestAttachmentIdType>();
		return this.attachmentId;
	}

	public void setAttachmentId(List<RequestAttachmentIdType> value)
	{
		this.attachmentId = value;
	}
}
