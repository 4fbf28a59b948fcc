/*
 * Adds a UserConfiguration element to ResponseMessageType. JAXB binds it directly through the
 * field, and the accessors store and return the same UserConfigurationType object.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetUserConfigurationResponseMessage")
public class GetUserConfigurationResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "UserConfiguration")
	protected UserConfigurationType userConfiguration;

	public UserConfigurationType getUserConfiguration()
	{
		return userConfiguration;
	}

	public void setUserConfiguration(UserConfigurationType value)
	{
		this.userConfiguration = value;
	}
}
