/*
 * Binds one key and value pair of a user configuration dictionary. Both halves use the same object
 * type, so each carries its own type tag and strings. Neither setter checks its argument, so a key
 * or value may be null.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserConfigurationDictionaryEntry")
public class UserConfigurationDictionaryEntryType
{
	@XmlElement(name = "DictionaryKey")
	protected UserConfigurationDictionaryObjectType dictionaryKey;
	@XmlElement(name = "DictionaryValue")
	protected UserConfigurationDictionaryObjectType dictionaryValue;

	public UserConfigurationDictionaryObjectType getDictionaryKey()
	{
		return dictionaryKey;
	}

	public void setDictionaryKey(UserConfigurationDictionaryObjectType value)
	{
		this.dictionaryKey = value;
	}

	public UserConfigurationDictionaryObjectType getDictionaryValue()
	{
		return dictionaryValue;
	}

	public void setDictionaryValue(UserConfigurationDictionaryObjectType value)
	{
		this.dictionaryValue = value;
	}
}
