/*
 * Holds the common properties of an item. JAXB binds the fields directly. Three transient flags
 * track whether HasAttachments, LastModifiedTime and Size were set; the matching setters turn them
 * on even for null, and they can also be changed on their own. Attachments can be reached as the
 * container or as a plain list through getAttachmentsEx and setAttachmentsEx.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Item")
public class ItemType
{
	@XmlElement(name = "Attachments")
	protected NonEmptyArrayOfAttachmentsType attachments;
	@XmlElement(name = "Body")
	protected BodyType body;
	@XmlElement(name = "ExtendedProperty")
	protected List<ExtendedPropertyType> extendedProperty;
	/**
	 * A Boolean wrapper, so null means the element was missing.
	 */
	@XmlElement(name = "HasAttachments")
	protected Boolean hasAttachments;
	/**
	 * Unlike extendedProperty, nothing here is created lazily, and the getter returns null when no
	 * headers were set.
	 */
	@XmlElement(name = "InternetMessageHeaders")
	protected InternetMessageHeadersType internetMessageHeaders;
	@XmlElement(name = "ItemClass")
	protected String itemClass;
	@XmlElement(name = "ItemId")
	protected ItemIdType itemId;
	@XmlElement(name = "LastModifiedTime")
	protected XMLGregorianCalendar lastModifiedTime;
	@XmlElement(name = "MimeContent")
	protected MimeContentType mimeContent;
	/**
	 * An Integer, so null means missing. sizeSpecified is tracked separately.
	 */
	@XmlElement(name = "Size")
	protected Integer size;
	@XmlElement(name = "Subject")
	protected String subject;
	/**
	 * These transient flags are never in the XML. They only record whether the matching setter was
	 * called or the flag was set directly.
	 */
	@XmlTransient
	protected boolean hasAttachmentsSpecified;
	@XmlTransient
	protected boolean lastModifiedTimeSpecified;
	@XmlTransient
	protected boolean sizeSpecified;

	public NonEmptyArrayOfAttachmentsType getAttachments()
	{
		return attachments;
	}

	public void setAttachments(NonEmptyArrayOfAttachmentsType value)
	{
		this.attachments = value;
	}

	// The attachments as a list (empty when the item has none).
	public List<AttachmentType> getAttachmentsEx()
	{
		// With no container, this returns a new empty list that is not stored, so adding to it has
		// no effect on the item. Use setAttachmentsEx to attach.
		if (attachments == null)
			return new ArrayList<AttachmentType>();
		return attachments.getItemAttachmentOrFileAttachment();
	}

	/**
	 * Always replaces the container with a new one that holds the given list. Even an empty list
	 * leaves attachments non-null.
	 */
	public void setAttachmentsEx(List<AttachmentType> value)
	{
		this.attachments = new NonEmptyArrayOfAttachmentsType();
		this.attachments.setItemAttachmentOrFileAttachment(value);
	}

	public BodyType getBody()
	{
		return body;
	}

	public void setBody(BodyType value)
	{
		this.body = value;
	}

	/**
	 * Creates the list on first call, so callers can add properties directly.
	 */
	public List<ExtendedPropertyType> getExtendedProperty()
	{
		if (extendedProperty == null)
			extendedProperty = new ArrayList<ExtendedPropertyType>();
		return this.extendedProperty;
	}

	/**
	 * Builds a new list and drops nulls, so {p, null} keeps only p.
	 */
	public void setExtendedProperty(ExtendedPropertyType[] value)
	{
		this.extendedProperty = new ArrayList<ExtendedPropertyType>();
		if (value != null)
		{
			for (ExtendedPropertyType v : value)
				if (v != null)
					this.extendedProperty.add(v);
		}
	}

	public void setExtendedProperty(List<ExtendedPropertyType> value)
	{
		this.extendedProperty = value;
	}

	public Boolean getHasAttachments()
	{
		return hasAttachments;
	}

	/**
	 * Sets the flag to true even when value is null.
	 */
	public void setHasAttachments(Boolean value)
	{
		this.hasAttachments = value;
		this.hasAttachmentsSpecified = true;
	}

	public InternetMessageHeadersType getInternetMessageHeaders()
	{
		return this.internetMessageHeaders;
	}

	public void setInternetMessageHeaders(InternetMessageHeadersType value)
	{
		this.internetMessageHeaders = value;
	}

	public String getItemClass()
	{
		return itemClass;
	}

	public void setItemClass(String value)
	{
		this.itemClass = value;
	}

	public ItemIdType getItemId()
	{
		return itemId;
	}

	public void setItemId(ItemIdType value)
	{
		this.itemId = value;
	}

	public XMLGregorianCalendar getLastModifiedTime()
	{
		return lastModifiedTime;
	}

	/**
	 * Marks the time as specified whatever the value, including null.
	 */
	public void setLastModifiedTime(XMLGregorianCalendar value)
	{
		this.lastModifiedTime = value;
		this.lastModifiedTimeSpecified = true;
	}

	public MimeContentType getMimeContent()
	{
		return mimeContent;
	}

	public void setMimeContent(MimeContentType value)
	{
		this.mimeContent = value;
	}

	public Integer getSize()
	{
		return size;
	}

	/**
	 * Sets sizeSpecified to true even for null, so the flag and the value can disagree.
	 */
	public void setSize(Integer value)
	{
		this.size = value;
		this.sizeSpecified = true;
	}

	public String getSubject()
	{
		return subject;
	}

	public void setSubject(String value)
	{
		this.subject = value;
	}

	/**
	 * isHasAttachmentsSpecified and getHasAttachmentsSpecified return the same flag.
	 */
	public boolean isHasAttachmentsSpecified()
	{
		return hasAttachmentsSpecified;
	}

	public boolean getHasAttachmentsSpecified()
	{
		return hasAttachmentsSpecified;
	}

	/**
	 * Changes only the flag; hasAttachments keeps its value.
	 */
	public void setHasAttachmentsSpecified(boolean value)
	{
		this.hasAttachmentsSpecified = value;
	}

	public boolean isLastModifiedTimeSpecified()
	{
		return lastModifiedTimeSpecified;
	}

	public boolean getLastModifiedTimeSpecified()
	{
		return lastModifiedTimeSpecified;
	}

	/**
	 * Changes only the flag, not lastModifiedTime.
	 */
	public void setLastModifiedTimeSpecified(boolean value)
	{
		this.lastModifiedTimeSpecified = value;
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
	 * Clearing this flag leaves size as it is.
	 */
	public void setSizeSpecified(boolean value)
	{
		this.sizeSpecified = value;
	}

	/**
	 * Returns the same Boolean as getHasAttachments, which may be null. Unboxing it to boolean
	 * then throws NullPointerException.
	 */
	public Boolean hasAttachments()
	{
		return hasAttachments;
	}

	/**
	 * Reads the same flag as isHasAttachmentsSpecified.
	 */
	public boolean hasAttachmentsSpecified()
	{
		return hasAttachmentsSpecified;
	}
}
