/*
 * Pairs one instant-messaging address key with its text value as a Key/Value child pair. JAXB
 * fills both fields directly, and each stays null when its element is missing.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImAddressDictionaryEntry")
public class ImAddressDictionaryEntryType
{
	/**
	 * The key type is an enum; the constants shown are IM_ADDRESS_1 to IM_ADDRESS_3.
	 */
	@XmlElement(name = "Key")
	protected ImAddressKeyType key;
	@XmlElement(name = "Value")
	protected String value;

	public ImAddressKeyType getKey()
	{
		return key;
	}

	public void setKey(ImAddressKeyType value)
	{
		this.key = value;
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
