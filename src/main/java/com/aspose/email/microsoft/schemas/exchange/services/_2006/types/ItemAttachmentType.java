/*
 * Attachment that carries a whole item, either as a bound ItemType or as MIME content, on top of
 * the fields inherited from AttachmentType.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemAttachment")
public class ItemAttachmentType extends AttachmentType
{
	@XmlElement(name = "Item")
	protected ItemType item;
	@XmlElement(name = "MimeContent")
	protected MimeContentType mimeContent;
	/**
	 * Marked XmlTransient, so this flag is never written to or read from XML. It changes only
	 * through its setter.
	 */
	@XmlTransient
	protected boolean sizeSpecified;

	public ItemType getItem()
	{
		return item;
	}

	public void setItem(ItemType value)
	{
		this.item = value;
	}

	public MimeContentType getMimeContent()
	{
		return mimeContent;
	}

	public void setMimeContent(MimeContentType value)
	{
		this.mimeContent = value;
	}

	/**
	 * isSizeSpecified and getSizeSpecified return the same flag, which lets both getter naming
	 * styles work.
	 */
	public boolean isSizeSpecified()
	{
		return sizeSpecified;
	}

	public boolean getSizeSpecified()
	{
		return sizeSpecified;
	}

	public void setSizeSpecified(boolean value)
	{
		this.sizeSpecified = value;
	}
}
