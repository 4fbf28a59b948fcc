package com.aspose.email;


/**
 * Represents a named property: its name, namespace, type and value.
 */
public class NamedPropertySpec
{
	private String name;
	private String type;
	private String value;

	public String getName()
	{
		return name;
	}

	public void setName(String value)
	{
		this.name = value;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String value)
	{
		this.type = value;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}
}
