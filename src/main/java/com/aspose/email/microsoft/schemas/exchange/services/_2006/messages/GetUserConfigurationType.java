/*
 * Describes a GetUserConfiguration request: the name of the configuration to read plus an open
 * list of property elements. The name is a plain typed field. The properties are whatever child
 * elements the named field does not match, gathered in a list created on first access.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationNameType;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetUserConfiguration")
public class GetUserConfigurationType
{
	@XmlElement(name = "UserConfigurationName")
	protected UserConfigurationNameType userConfigurationName;
	/**
	 * Lax any-element binding puts each unmatched child element here as a bound object when JAXB
	 * knows its type, or as a DOM element otherwise, hence the Object element type.
	 */
	@XmlAnyElement(lax = true)
	protected List<Object> userConfigurationProperties;

	public UserConfigurationNameType getUserConfigurationName()
	{
		return userConfigurationName;
	}

	public void setUserConfigurationName(UserConfigurationNameType value)
	{
		this.userConfigurationName = value;
	}

	/**
	 * Returns the live list, creating and storing it on first call, so added properties are
	 * marshalled in list order.
	 */
	public List<Object> getUserConfigurationProperties()
	{
		if (userConfigurationProperties == null)
			userConfigurationProperties = new ArrayList<Object>();
		return this.userConfigurationProperties;
	}

	public void setUserConfigurationProperties(List<Object> value)
	{
		this.userConfigurationProperties = value;
	}
}
