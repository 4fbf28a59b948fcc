package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ObjectFactory")
public class ObjectFactory
{
	@XmlElement(name = "FactoryPath")
	protected String factoryPath;
	@XmlAnyElement(lax = true)
	protected Object instance;

	public String getFactoryPath()
	{
		return factoryPath;
	}

	public void setFactoryPath(String value)
	{
		this.factoryPath = value;
	}

	public Object getInstance()
	{
		return instance;
	}

	public void setInstance(Object value)
	{
		this.instance = value;
	}
}
