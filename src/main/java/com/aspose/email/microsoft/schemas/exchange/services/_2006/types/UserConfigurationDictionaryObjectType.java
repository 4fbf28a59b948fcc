/*
 * Binds one typed dictionary object: a type tag and the strings read from repeated Value children.
 * This class does not interpret the strings against the tag.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserConfigurationDictionaryObject")
public class UserConfigurationDictionaryObjectType
{
	@XmlElement(name = "Type")
	protected UserConfigurationDictionaryObjectTypesType type;
	@XmlElement(name = "Value")
	protected List<String> value;

	public UserConfigurationDictionaryObjectTypesType getType()
	{
		return type;
	}

	public void setType(UserConfigurationDictionaryObjectTypesType value)
	{
		this.type = value;
	}

	/**
	 * Creates the list on first access and returns the live list, not a copy, so callers add
	 * values in place. A null passed to setValue is replaced on the next call.
	 */
	public List<String> getValue()
	{
		if (value == null)
			value = new ArrayList<String>();
		return this.value;
	}

	public void setValue(List<String> value)
	{
		this.value = value;
	}
}
