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
}
