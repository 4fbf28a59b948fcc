package com.aspose.email;

class DefaultPropertyValue extends ProtocolCommand
{
	// the daylight saving time subcomponent of a time zone (as DefaultSessionCommand is the standard one)
	static final String propertyKey = "DAYLIGHT";

	public DefaultPropertyValue() 
	{
		super(propertyKey);
	}

	public DefaultPropertyValue(HeaderFieldCollection headers)
	{
		super(propertyKey, headers);
	}

	/**
	 * The offset from UTC in use before daylight time starts (TZOFFSETFROM), or null when it is not given.
	 */
	final NameProperty getFirstProperty()
	{
		for (HeaderField field : getProperties())
		{
			if (field instanceof NameProperty)
			{
				return (NameProperty) field;
			}
		}
		return null;
	}

	/**
	 * The offset from UTC in use during daylight time (TZOFFSETTO), or null when it is not given.
	 */
	final TypeProperty getSecondProperty()
	{
		for (HeaderField field : getProperties())
		{
			if (field instanceof TypeProperty)
			{
				return (TypeProperty) field;
			}
		}
		return null;
	}
}
