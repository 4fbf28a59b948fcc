/*
 * List of configuration names held as arbitrary XML elements, with no type checks in the
 * accessors.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfServiceConfiguration")
public class ArrayOfServiceConfigurationType
{
	/**
	 * With lax set, JAXB turns elements it knows into their bound objects and keeps the rest as
	 * DOM elements.
	 */
	@XmlAnyElement(lax = true)
	protected List<Object> configurationName;

	public List<Object> getConfigurationName()
	{
		// Created on first call so this getter never returns null, though the setter can store
		// null again.
		if (configurationName == null)
			configurationName = new ArrayList<Object>();
		return this.configurationName;
	}

	public void setConfigurationName(List<Object> value)
	{
		this.configurationName = value;
	}
}
