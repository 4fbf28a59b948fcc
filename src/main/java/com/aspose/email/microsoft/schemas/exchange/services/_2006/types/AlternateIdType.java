/*
 * Alternate item identifier that extends AlternateIdBaseType with an id format, the id string and
 * a mailbox string, each bound to its own element through field access.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AlternateId")
public class AlternateIdType extends AlternateIdBaseType
{
	/**
	 * Stays null unless set, in which case JAXB leaves the Format element out.
	 */
	@XmlElement(name = "Format")
	protected IdFormatType format;
	@XmlElement(name = "Id")
	protected String id;
	@XmlElement(name = "Mailbox")
	protected String mailbox;

	public IdFormatType getFormat()
	{
		return format;
	}

	public void setFormat(IdFormatType value)
	{
		this.format = value;
	}

	public String getId()
	{
		return id;
	}

	public void setId(String value)
	{
		this.id = value;
	}

	public String getMailbox()
	{
		return mailbox;
	}

	public void setMailbox(String value)
	{
		this.mailbox = value;
	}
}
