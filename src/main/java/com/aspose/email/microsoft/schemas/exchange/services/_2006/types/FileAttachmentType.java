/*
 * Extends the attachment type with the file's raw Content bytes and two photo markers, a primitive
 * ContactPhoto and a nullable IsContactPhoto, plus caller-side Specified flags that JAXB ignores
 * because they are @XmlTransient.
 */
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
	/**
	 * Being primitive, it always holds a value, false by default, and is always written, so only
	 * the Specified flag tells a set value from the default.
	 */
	@XmlElement(name = "ContactPhoto")
	protected boolean contactPhoto;
	@XmlElement(name = "Content")
	protected byte[] content;
	@XmlElement(name = "IsContactPhoto")
	protected Boolean isContactPhoto;
	@XmlTransient
	protected boolean contactPhotoSpecified;
	/**
	 * Changed only through setSizeSpecified; nothing in this class raises it.
	 */
	@XmlTransient
	protected boolean sizeSpecified;

	public boolean isContactPhoto()
	{
		return contactPhoto;
	}

	public void setContactPhoto(boolean value)
	{
		this.contactPhoto = value;
		// Setters are the only path that raises the flag; under FIELD access, unmarshalling writes
		// the field directly and leaves the flag false.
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

	public Boolean isIsContactPhoto()
	{
		return isContactPhoto;
	}

	public void setIsContactPhoto(Boolean value)
	{
		this.isContactPhoto = value;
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
