/*
 * Wraps a list of address entries as the repeated Entry elements of a PhysicalAddressDictionary.
 * size, get and add all delegate to the list that getEntry creates lazily.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PhysicalAddressDictionary")
public class PhysicalAddressDictionaryType
{
	@XmlElement(name = "Entry")
	protected List<PhysicalAddressDictionaryEntryType> entry;

	public List<PhysicalAddressDictionaryEntryType> getEntry()
	{
		if (entry == null)
			entry = new ArrayList<PhysicalAddressDictionaryEntryType>();
		return this.entry;
	}

	public void setEntry(List<PhysicalAddressDictionaryEntryType> value)
	{
		this.entry = value;
	}

	public int size()
	{
		return getEntry().size();
	}

	/**
	 * Throws IndexOutOfBoundsException when index is negative or not below size(), so an empty
	 * dictionary rejects get(0).
	 */
	public PhysicalAddressDictionaryEntryType get(int index)
	{
		return getEntry().get(index);
	}

	public boolean add(PhysicalAddressDictionaryEntryType item)
	{
		return getEntry().add(item);
	}
}
