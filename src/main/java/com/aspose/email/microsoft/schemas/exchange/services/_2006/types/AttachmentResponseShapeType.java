/*
 * Shape options for attachment responses, currently a single MIME-content flag.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AttachmentResponseShape")
public class AttachmentResponseShapeType
{
	/**
	 * Primitive, so JAXB always writes this element, with false unless it is set.
	 */
	@XmlElement(name = "IncludeMimeContent")
	protected boolean includeMimeContent;

	public boolean getIncludeMimeContent()
	{
		return includeMimeContent;
	}

	public void setIncludeMimeContent(boolean value)
	{
		this.includeMimeContent = value;
	}
}
