package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class FilterState implements AttributeSource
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
	public Annotation2[] getSegments()
	{
		ArrayList<Annotation2> annotations = new ArrayList<Annotation2>();
		msArrayList.add(annotations,new Annotation2("",params));
		msArrayList.add(annotations,new Annotation2("type",type));
		return (Annotation2[])msArrayList.toArray(annotations, Annotation2.class);
	}

	public FilterState()
	{
		type = WidthType.DEFAULT;
	}

	public FilterState(WidthType type, short label)
	{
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
