package com.aspose.email;

class DefaultPropertyValue extends ProtocolCommand
{
	public DefaultPropertyValue() 
	{
		super(propertyKey);
	}

	public DefaultPropertyValue(HeaderFieldCollection headers)
	{
		super(propertyKey, headers);
	}
}
