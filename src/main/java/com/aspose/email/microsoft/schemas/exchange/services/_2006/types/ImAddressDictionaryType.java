/*
 * Holds instant-messaging address entries as a list of Entry elements. It also offers size, get
 * and add as shortcuts.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImAddressDictionary")
public class ImAddressDictionaryType
{
	@XmlElement(name = "Entry")
	protected List<ImAddressDictionaryEntryType> entry;

	/**
	 * Creates the list on first call, so the shortcut methods below never meet a null field.
	 */
	public List<ImAddressDictionaryEntryType> getEntry()
	{
		if (entry == null)
			entry = new ArrayList<ImAddressDictionaryEntryType>();
		return this.entry;
	}

	public void setEntry(List<ImAddressDictionaryEntryType> value)
	{
		this.entry = value;
	}

	/**
	 * size, get and add all go through getEntry and so work on the same list. On a fresh object,
	 * size() returns 0. get throws IndexOutOfBoundsException for an index outside the list, as the
	 * underlying list does.
	 */
	public int size()
	{
		return getEntry().size();
	}

	public ImAddressDictionaryEntryType get(int index)
	{
		return getEntry().get(index);
	}

	public boolean add(ImAddressDictionaryEntryType item)
	{
		return getEntry().add(item);
	}
}
