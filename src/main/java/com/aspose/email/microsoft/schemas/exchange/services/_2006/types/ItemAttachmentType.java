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
	@XmlElement(name = "AttachmentId")
	protected Boolean attachmentId;
	@XmlElement(name = "ContentType")
	protected String contentType;
	@XmlElement(name = "Item")
	protected ItemAttachmentType item;
	@XmlElement(name = "MimeContent")
	protected Boolean mimeContent;
	@XmlElement(name = "Name")
	protected String name;
	@XmlElement(name = "Size")
	protected String size;
	@XmlTransient
	protected boolean sizeSpecified;

	public Boolean getAttachmentId()
	{
		return attachmentId;
	}

	public void setAttachmentId(Boolean value)
	{
		this.attachmentId = value;
	}

	public String getContentType()
	{
		return contentType;
	}

	public void setContentType(String value)
	{
		this.contentType = value;
	}

	public ItemAttachmentType getItem()
	{
		return item;
	}

	public void setItem(ItemAttachmentType value)
	{
		this.item = value;
	}

	public Boolean getMimeContent()
	{
		return mimeContent;
	}

	public void setMimeContent(Boolean value)
	{
		this.mimeContent = value;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String value)
	{
		this.name = value;
	}

	public String getSize()
	{
		return size;
	}

	public void setSize(String value)
	{
		this.size = value;
		this.sizeSpecified = true;
	}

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
