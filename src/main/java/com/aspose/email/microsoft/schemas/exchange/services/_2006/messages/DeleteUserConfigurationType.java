/*
 * A request holder for a DeleteUserConfiguration call. It has one field, bound by JAXB to an XML
 * element, which carries the configuration name and is read and written through a plain getter and
 * setter with no checks.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationNameType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteUserConfiguration")
public class DeleteUserConfigurationType
{
	/**
	 * The value stays null until it is set, and the setter also accepts null.
	 */
	@XmlElement(name = "UserConfigurationName")
	protected UserConfigurationNameType userConfigurationName;

	public UserConfigurationNameType getUserConfigurationName()
	{
		return userConfigurationName;
	}

	public void setUserConfigurationName(UserConfigurationNameType value)
	{
		this.userConfigurationName = value;
	}
}
