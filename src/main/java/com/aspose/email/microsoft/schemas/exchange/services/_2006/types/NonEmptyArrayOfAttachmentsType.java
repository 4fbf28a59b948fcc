/*
 * Holds a request's attachments in one list and adds size, get and add, so callers can treat the
 * wrapper itself as the list. Each of these goes through the lazy getter.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfAttachments")
public class NonEmptyArrayOfAttachmentsType
{
	@XmlElement(name = "ItemAttachmentOrFileAttachment")
	protected List<AttachmentType> itemAttachmentOrFileAttachment;

	public List<AttachmentType> getItemAttachmentOrFileAttachment()
	{
		if (itemAttachmentOrFileAttachment == null)
			itemAttachmentOrFileAttachment = new ArrayList<AttachmentType>();
		return this.itemAttachmentOrFileAttachment;
	}

	public void setItemAttachmentOrFileAttachment(List<AttachmentType> value)
	{
		this.itemAttachmentOrFileAttachment = value;
	}

	/**
	 * Returns 0 for a fresh object, creating the empty list along the way rather than failing on
	 * null.
	 */
	public int size()
	{
		return getItemAttachmentOrFileAttachment().size();
	}

	/**
	 * Throws IndexOutOfBoundsException for an index outside the list, as List.get does.
	 */
	public AttachmentType get(int index)
	{
		return getItemAttachmentOrFileAttachment().get(index);
	}

	public boolean add(AttachmentType item)
	{
		return getItemAttachmentOrFileAttachment().add(item);
	}
}
