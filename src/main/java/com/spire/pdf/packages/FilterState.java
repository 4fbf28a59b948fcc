/*
 * Pairs a WidthType with an optional ByteProperty of parameters and exposes both as named segments
 * through ItemSource2, with no labels.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class FilterState implements ItemSource2
{
	private WidthType type;
	private ByteProperty params;

	public void setType(WidthType value)
	{
		type = value;
	}

	public WidthType getType()
	{
		return type;
	}

	@Override
	public NamedProperty[] getLabels()
	{
		return new NamedProperty[0];
	}

	@Override
	public Attribute2[] getSegments()
	{
		ArrayList<Attribute2> annotations = new ArrayList<Attribute2>();
		// params goes under an empty name and type under "type"; after the no-argument
		// constructor, params is still null.
		msArrayList.add(annotations,new Attribute2("",params));
		msArrayList.add(annotations,new Attribute2("type",type));
		return (Attribute2[])msArrayList.toArray(annotations, Attribute2.class);
	}

	public FilterState()
	{
		type = WidthType.Default;
	}

	public FilterState(WidthType type, short label)
	{
		// The short label is wrapped in a new ByteProperty.
		params = new ByteProperty(label);
		this.type = type;
	}

	public ByteProperty getParams()
	{
		return params;
	}

	public void setParams(ByteProperty value)
	{
		params = value;
	}
}
