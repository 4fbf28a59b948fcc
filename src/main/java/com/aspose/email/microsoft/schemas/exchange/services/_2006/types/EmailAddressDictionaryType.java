package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EmailAddressDictionary")
public class EmailAddressDictionaryType
{
	@XmlElement(name = "Entry")
	protected List<com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType> entry;

	public List<com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType> getEntry()
	{
		if (entry == null)
			entry = new ArrayList<com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType>();
		return this.entry;
	}

	public void setEntry(List<com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType> value)
	{
		this.entry = value;
	}
}
