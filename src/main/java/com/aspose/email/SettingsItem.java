package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.Dictionary;

/**
 * An element of an autodiscover response read as the values of its child elements, by their names
 * (an alternate mailbox, a protocol...).
 */
class SettingsItem
{
	private String name;
	private final Dictionary<String, String> values = new Dictionary<String, String>();

	/**
	 * Reads the element the reader stands at, up to its end.
	 */
	static SettingsItem parse(XmlElementReader reader)
	{
		SettingsItem item = new SettingsItem();
		item.readValues(reader);
		return item;
	}

	/**
	 * Reads the values of the child elements of the element the reader stands at, up to its end.
	 */
	final void readValues(XmlElementReader reader)
	{
		// The element's own name is kept so the loop stops at its end tag, not at the end of a
		// child.
		name = reader.getLocalName();
		do
		{
			reader.advance();
			// Node type 1 is an element start (XmlNodeType.Element) and 15 below is an end element
			// (EndElement).
			if (reader.getNodeType() == 1)
			{
				String key = reader.getLocalName();
				String value = reader.readQualifiedElement();
				// On duplicate child names the first value is kept and later ones are dropped.
				if (!values.containsKey(key))
					values.addItem(key, value);
			}
		}
		while (!(reader.getNodeType() == 15 && StringHelper.areEqual(reader.getLocalName(), name)));
	}

	/**
	 * The local name of the element.
	 */
	final String getName()
	{
		return name;
	}

	/**
	 * The values of the child elements, by their local names.
	 */
	final Dictionary<String, String> getSettings()
	{
		return values;
	}

	/**
	 * The value of the child element with the local name, or null.
	 */
	final String getValue(String key)
	{
		return values.containsKey(key) ? values.get_Item(key) : null;
	}
}
