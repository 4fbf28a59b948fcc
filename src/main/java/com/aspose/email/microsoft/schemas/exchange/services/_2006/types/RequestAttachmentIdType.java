/*
 * Extends BaseItemIdType with an attachment Id carried as an XML attribute of RequestAttachmentId,
 * not as a child element; a null id omits the attribute.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestAttachmentId")
public class RequestAttachmentIdType extends BaseItemIdType
{
	@XmlAttribute(name = "Id")
	protected String id;

	public String getId()
	{
		return id;
	}

	public void setId(String value)
	{
		this.id = value;
	}
}
