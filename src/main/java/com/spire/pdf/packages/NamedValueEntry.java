/*
 * Holds a public id, name and value. isNameEmpty is the negation of StringUtils2.isNotEmpty
 * applied to the name.
 */
package com.spire.pdf.packages;

public class NamedValueEntry
{
	public int id;

	public Object value;

	public String name;

	public boolean isNameEmpty ()
	{
		return !StringUtils2.isNotEmpty(name);
	}

	public NamedValueEntry(int id, String name, Object value)
	{
		super();

		this.id = id;
		this.name = name;
		this.value = value;
	}
}
