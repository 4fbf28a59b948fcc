/*
 * Attachment data: id, content id, location, type, name and size. The size has a companion flag
 * that is not serialized and records whether a size was supplied.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Attachment")
public class AttachmentType
{
	@XmlElement(name = "AttachmentId")
	protected AttachmentIdType attachmentId;
	@XmlElement(name = "ContentId")
	protected String contentId;
	@XmlElement(name = "ContentLocation")
	protected String contentLocation;
	@XmlElement(name = "ContentType")
	protected String contentType;
	@XmlElement(name = "Name")
	protected String name;
	/**
	 * Integer rather than int, so a null size leaves the element out of the XML.
	 */
	@XmlElement(name = "Size")
	protected Integer size;
	/**
	 * Marked transient, so it never reaches the XML; it only tracks in memory whether setSize has
	 * been called or whether the flag was set directly.
	 */
	@XmlTransient
	protected boolean sizeSpecified;

	public AttachmentIdType getAttachmentId()
	{
		return attachmentId;
	}

	public void setAttachmentId(AttachmentIdType value)
	{
		this.attachmentId = value;
	}

	public String getContentId()
	{
		return contentId;
	}

	public void setContentId(String value)
	{
		this.contentId = value;
	}

	public String getContentLocation()
	{
		return contentLocation;
	}

	public void setContentLocation(String value)
	{
		this.contentLocation = value;
	}

	public String getContentType()
	{
		return contentType;
	}

	public void setContentType(String value)
	{
		this.contentType = value;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String value)
	{
		this.name = value;
	}

	public Integer getSize()
	{
		return size;
	}

	/**
	 * Sets the flag even when the value is null, so setSize(null) leaves sizeSpecified true while
	 * size is null.
	 */
	public void setSize(Integer value)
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

	/**
	 * Changes only the flag, so it can disagree with size; for example, size 100 with the flag
	 * false.
	 */
	public void setSizeSpecified(boolean value)
	{
		this.sizeSpecified = value;
	}
}
