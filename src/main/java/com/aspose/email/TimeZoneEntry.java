package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;

/**
 * A time zone component of a calendar (VTIMEZONE): its properties, among them the time zone
 * identifier, and its standard and daylight sub-components.
 */
class TimeZoneEntry extends NamedNode2
{
	private final NamedItemList components;

	public TimeZoneEntry(HeaderFieldCollection properties)
	{
		this(properties, new NamedItemList());
	}

	public TimeZoneEntry(HeaderFieldCollection properties, NamedItemList components)
	{
		super(kindToken, properties);
		// A null list becomes an empty one, so getComponents never gives null.
		this.components = (components != null ? components : new NamedItemList());
	}

	public TimeZoneEntry(NamedItemList components)
	{
		this(new HeaderFieldCollection(), components);
	}

	/**
	 * The standard and daylight sub-components.
	 */
	public final NamedItemList getComponents()
	{
		return this.components;
	}

	/**
	 * The properties of the time zone.
	 */
	public final HeaderFieldCollection getPropertyList()
	{
		return getProperties();
	}

	/**
	 * The time zone identifier property (TZID), or null when the component has none.
	 */
	public final KeyProperty getIdProperty()
	{
		// The first KeyProperty among the properties is taken as the identifier, and any later one
		// is ignored.
		for (HeaderField field : getProperties())
		{
			if (field instanceof KeyProperty)
			{
				return (KeyProperty) field;
			}
		}
		return null;
	}

	public final KeyProperty getIdentity()
	{
		return getIdProperty();
	}

	@Override
	public String toString()
	{
		TextBuilder builder = new TextBuilder();
		// The text is the opening line with the name, then the properties, then the
		// sub-components, then a closing line that repeats the name.
		builder.append(openToken);
		builder.append(':');
		builder.append(getName());
		builder.append(HeaderTextUtils.defaultText);
		builder.append(getProperties());
		builder.append(getComponents());
		builder.append(closeToken);
		builder.append(':');
		builder.append(getName());
		builder.append(HeaderTextUtils.defaultText);
		return builder.toString();
	}
}
