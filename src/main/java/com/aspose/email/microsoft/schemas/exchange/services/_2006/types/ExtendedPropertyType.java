package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExtendedProperty")
public class ExtendedPropertyType
{
	@XmlElement(name = "ExtendedFieldURI")
	protected PathToExtendedFieldType extendedFieldURI;
	@XmlAnyElement(lax = true)
	protected Object item;
	@XmlElement(name = "Value")
	protected String value;

	public PathToExtendedFieldType getExtendedFieldURI()
	{
		return extendedFieldURI;
	}

	public void setExtendedFieldURI(PathToExtendedFieldType value)
	{
		this.extendedFieldURI = value;
	}

	public Object getItem()
	{
		return item;
	}

	public void setItem(Object value)
	{
		this.item = value;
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
