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

	/**
	 * The MAPI property type of the value, from its XML data type name
	 * (2 i2, 3 i4, 4 r4, 5 r8, 6 currency, 11 boolean, 20 i8, 64 date-time; 31 for text and others).
	 */
	public int getType()
	{
		if (type == null)
			return 31;
		// Names match in any case, so "UI4" also gives 3; unsigned names map to the code of the
		// same width, and unknown names give 31 like text.
		switch (type.toLowerCase())
		{
			case "i2":
			case "ui2":
				return 2;
			case "i4":
			case "ui4":
			case "int":
				return 3;
			case "r4":
				return 4;
			case "r8":
			case "float":
				return 5;
			case "fixed.14.4":
				return 6;
			case "boolean":
				return 11;
			case "i8":
			case "ui8":
				return 20;
			case "datetime":
			case "datetime.tz":
			case "date":
				return 64;
			default:
				return 31;
		}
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
