/*
 * Wraps a list of dictionary entries, marshalled as repeated Entry elements, and offers size, get
 * and add that forward to that list.
 */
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
	protected List<EmailAddressDictionaryEntryType> entry;

	public List<EmailAddressDictionaryEntryType> getEntry()
	{
		// Creating the list on first access means getEntry never returns null, even after
		// setEntry(null), so size() then yields 0.
		if (entry == null)
			entry = new ArrayList<EmailAddressDictionaryEntryType>();
		return this.entry;
	}

	public void setEntry(List<EmailAddressDictionaryEntryType> value)
	{
		this.entry = value;
	}

	public int size()
	{
		return getEntry().size();
	}

	public EmailAddressDictionaryEntryType get(int index)
	{
		// Throws IndexOutOfBoundsException for an index outside 0 to size()-1.
		return getEntry().get(index);
	}

	public boolean add(EmailAddressDictionaryEntryType item)
	{
		return getEntry().add(item);
	}
}
