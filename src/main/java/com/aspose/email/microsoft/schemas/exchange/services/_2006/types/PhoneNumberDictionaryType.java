/*
 * Wraps a list of phone-number entries as the repeated Entry elements of a PhoneNumberDictionary.
 * size, get and add all go through getEntry, so they work on a fresh object without a null check.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PhoneNumberDictionary")
public class PhoneNumberDictionaryType
{
	@XmlElement(name = "Entry")
	protected List<PhoneNumberDictionaryEntryType> entry;

	public List<PhoneNumberDictionaryEntryType> getEntry()
	{
		// Created on first use and returned live, so edits reach the XML; after setEntry(null) the
		// next call starts an empty list.
		if (entry == null)
			entry = new ArrayList<PhoneNumberDictionaryEntryType>();
		return this.entry;
	}

	public void setEntry(List<PhoneNumberDictionaryEntryType> value)
	{
		this.entry = value;
	}

	public int size()
	{
		return getEntry().size();
	}

	public PhoneNumberDictionaryEntryType get(int index)
	{
		return getEntry().get(index);
	}

	public boolean add(PhoneNumberDictionaryEntryType item)
	{
		return getEntry().add(item);
	}
}
