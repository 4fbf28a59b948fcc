package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserConfiguration")
public class UserConfigurationType
{
	@XmlElement(name = "BinaryData")
	protected List<byte> binaryData;
	@XmlElement(name = "Dictionary")
	protected UserConfigurationDictionaryType dictionary;
	@XmlElement(name = "ItemId")
	protected ItemIdType itemId;
	@XmlElement(name = "UserConfigurationName")
	protected UserConfigurationNameType userConfigurationName;
	@XmlElement(name = "XmlData")
	protected List<byte> xmlData;

	public List<byte> getBinaryData()
	{
		if (binaryData == null)
			binaryData = new ArrayList<byte>();
		return this.binaryData;
	}

	public void setBinaryData(byte[] value)
	{
		this.binaryData = new ArrayList<byte>();
		if (value != null)
		{
			for (byte v : value)
				this.binaryData.add(v);
		}
	}

	public void setBinaryData(List<byte> value)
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

	public List<byte> getXmlData()
	{
		if (xmlData == null)
			xmlData = new ArrayList<byte>();
		return this.xmlData;
	}

	public void setXmlData(byte[] value)
	{
		this.xmlData = new ArrayList<byte>();
		if (value != null)
		{
			for (byte v : value)
				this.xmlData.add(v);
		}
	}

	public void setXmlData(List<byte> value)
	{
		this.xmlData = value;
	}
}
