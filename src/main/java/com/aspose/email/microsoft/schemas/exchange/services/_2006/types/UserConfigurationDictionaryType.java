/*
 * Binds a user configuration dictionary as two independent lists of the same entry type, one from
 * DictionaryEntry children and one from Entry children. Both getters create their list lazily and
 * return it live, so entries are usually added through the getter rather than by building a list
 * and setting it.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserConfigurationDictionary")
public class UserConfigurationDictionaryType
{
	@XmlElement(name = "DictionaryEntry")
	protected List<UserConfigurationDictionaryEntryType> dictionaryEntry;
	@XmlElement(name = "Entry")
	protected List<UserConfigurationDictionaryEntryType> entry;

	public List<UserConfigurationDictionaryEntryType> getDictionaryEntry()
	{
		if (dictionaryEntry == null)
			dictionaryEntry = new ArrayList<UserConfigurationDictionaryEntryType>();
		return this.dictionaryEntry;
	}

	public void setDictionaryEntry(List<UserConfigurationDictionaryEntryType> value)
	{
		this.dictionaryEntry = value;
	}

	/**
	 * Entries here are kept apart from those of getDictionaryEntry, and each list is marshalled
	 * under its own element name.
	 */
	public List<UserConfigurationDictionaryEntryType> getEntry()
	{
		if (entry == null)
			entry = new ArrayList<UserConfigurationDictionaryEntryType>();
		return this.entry;
	}

	public void setEntry(List<UserConfigurationDictionaryEntryType> value)
	{
		this.entry = value;
	}
}
