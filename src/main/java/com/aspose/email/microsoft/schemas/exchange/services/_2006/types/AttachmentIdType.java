/*
 * Attachment identifier that adds the id and change key of the item the attachment belongs to, on
 * top of RequestAttachmentIdType.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AttachmentId")
public class AttachmentIdType extends RequestAttachmentIdType
{
	/**
	 * Both fields are bound as XML attributes rather than child elements, and JAXB leaves them out
	 * while they are null.
	 */
	@XmlAttribute(name = "RootItemChangeKey")
	protected String rootItemChangeKey;
	@XmlAttribute(name = "RootItemId")
	protected String rootItemId;

	public String getRootItemChangeKey()
	{
		return rootItemChangeKey;
	}

	public void setRootItemChangeKey(String value)
	{
		this.rootItemChangeKey = value;
	}

	public String getRootItemId()
	{
		return rootItemId;
	}

	public void setRootItemId(String value)
	{
		this.rootItemId = value;
	}
}
