/*
 * Stores a name and a BoolFlag value and exposes them as Attribute2 segments; it reports no
 * labels.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class NamedAttributes implements ItemSource2
{
	private String name;

	private BoolFlag value;


	@Override
	public NamedProperty[] getLabels()
	{
		return new NamedProperty[0];
	}


	public BoolFlag getValue()
	{
		return value;
	}

	public void setValue(final BoolFlag value)
	{
		this.value = value;
	}

	public void setName(final String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return this.name;
	}

	@Override
	public Attribute2[] getSegments()
	{
		// Segments come out in a fixed order, name first and then the value; an unset name or
		// value is passed on as null.
		ArrayList list = new ArrayList<>();
		Class type = Attribute2.class;
		msArrayList.add(list, new Attribute2("name", this.name));
		msArrayList.add(list, new Attribute2(LabelTable.lookup(""), this.value));
		return (Attribute2[]) msArrayList.toArray(list, type);
	}


	public NamedAttributes()
	{
		super();
	}

}
