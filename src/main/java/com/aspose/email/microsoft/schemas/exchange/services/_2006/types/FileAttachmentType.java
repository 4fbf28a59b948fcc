package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FileAttachment")
public class FileAttachmentType extends AttachmentType
{
	@XmlElement(name = "AttachmentId")
	protected Boolean attachmentId;
	@XmlElement(name = "ContactPhoto")
	protected boolean contactPhoto;
	@XmlElement(name = "Content")
	protected byte[] content;
	@XmlElement(name = "ContentType")
	protected String contentType;
	@XmlElement(name = "IsContactPhoto")
	protected Boolean isContactPhoto;
	@XmlElement(name = "Name")
	protected String name;
	@XmlElement(name = "Size")
	protected String size;
	@XmlTransient
	protected boolean contactPhotoSpecified;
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

	public boolean isContactPhoto()
	{
		return contactPhoto;
	}

	public void setContactPhoto(boolean value)
	{
		this.contactPhoto = value;
		this.contactPhotoSpecified = true;
	}

	public byte[] getContent()
	{
		return content;
	}

	public void setContent(byte[] value)
	{
		this.content = value;
	}

	public String getContentType()
	{
		return contentType;
	}

	public void setContentType(String value)
	{
		this.contentType = value;
	}

	public Boolean isIsContactPhoto()
	{
		return isContactPhoto;
	}

	public void setIsContactPhoto(Boolean value)
	{
		this.isContactPhoto = value;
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

	public boolean isContactPhotoSpecified()
	{
		return contactPhotoSpecified;
	}

	public boolean getContactPhotoSpecified()
	{
		return contactPhotoSpecified;
	}

	public void setContactPhotoSpecified(boolean value)
	{
		this.contactPhotoSpecified = value;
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
