package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UniqueSenders")
public class UniqueSendersType
{
	@XmlElement(name = "String")
	protected String string;

	public String getString()
	{
		return string;
	}

	public void setString(String value)
	{
		this.string = value;
	}
}
