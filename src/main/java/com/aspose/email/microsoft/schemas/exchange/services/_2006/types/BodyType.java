/*
 * Binds the Body schema type. The BodyType XML attribute holds a BodyTypeType constant, and the
 * element's text content is the value string.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Body")
public class BodyType
{
	@XmlAttribute(name = "BodyType")
	protected BodyTypeType bodyType;
	@XmlValue
	protected String value;

	public BodyTypeType getBodyType()
	{
		return bodyType;
	}

	public void setBodyType(BodyTypeType value)
	{
		this.bodyType = value;
	}

	/**
	 * Second accessor pair over the same bodyType field, so setting through either pair changes
	 * what both getters return.
	 */
	public BodyTypeType getBodyType1()
	{
		return bodyType;
	}

	public void setBodyType1(BodyTypeType value)
	{
		this.bodyType = value;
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
