/*
 * Binds a whole user configuration: its name and folder, an item id, and up to three payloads held
 * as a dictionary, raw binary data and XML data. Every accessor is a plain field read or write, so
 * unset parts stay null.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserConfiguration")
public class UserConfigurationType
{
	/**
	 * Raw bytes are carried as base64 text in the XML; the array is stored and returned by
	 * reference.
	 */
	@XmlElement(name = "BinaryData")
	protected byte[] binaryData;
	@XmlElement(name = "Dictionary")
	protected UserConfigurationDictionaryType dictionary;
	@XmlElement(name = "ItemId")
	protected ItemIdType itemId;
	@XmlElement(name = "UserConfigurationName")
	protected UserConfigurationNameType userConfigurationName;
	/**
	 * The XML payload is also kept as bytes rather than parsed, so it travels as base64 text and
	 * any parsing is left to the caller.
	 */
	@XmlElement(name = "XmlData")
	protected byte[] xmlData;

	public byte[] getBinaryData()
	{
		return binaryData;
	}

	public void setBinaryData(byte[] value)
	{
		this.binaryData = value;
	}

	public UserConfigurationDictionaryType getDictionary()
	{
		return dictionary;
	}

	public void setDictionary(UserConfigurationDictionaryType value)
	{
		this.dictionary = value;
	}

	public ItemIdType getItemId()
	{
		return itemId;
	}

	public void setItemId(ItemIdType value)
	{
		this.itemId = value;
	}

	public UserConfigurationNameType getUserConfigurationName()
	{
		return userConfigurationName;
	}

	public void setUserConfigurationName(UserConfigurationNameType value)
	{
		this.userConfigurationName = value;
	}

	public byte[] getXmlData()
	{
		return xmlData;
	}

	public void setXmlData(byte[] value)
	{
		this.xmlData = value;
	}
}
