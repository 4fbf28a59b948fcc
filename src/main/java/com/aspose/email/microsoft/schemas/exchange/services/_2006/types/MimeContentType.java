/*
 * Pairs a character set name with content text as two child elements bound through the fields.
 * Neither value is checked or converted, and a null one is not written.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MimeContent")
public class MimeContentType
{
	@XmlElement(name = "CharacterSet")
	protected String characterSet;
	@XmlElement(name = "Value")
	protected String value;

	public String getCharacterSet()
	{
		return characterSet;
	}

	public void setCharacterSet(String value)
	{
		this.characterSet = value;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}
}
