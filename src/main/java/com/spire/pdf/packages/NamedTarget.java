/*
 * Holds a name and a BoolFlag target and reports them as two attributes in that order, with no
 * labels.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class NamedTarget implements ItemSource2
{
	private String name;
	private BoolFlag target;

	@Override
	public Attribute2[] getSegments()
	{
		// A new array is built on each call from the current fields, so later setter calls show up
		// in later results.
		ArrayList attrs = new ArrayList();
		msArrayList.add(attrs,new Attribute2(Messages7.getMessage(""),name));
		msArrayList.add(attrs,new Attribute2("null",target));
		return (Attribute2[])msArrayList.toArray(attrs,Attribute2.class);
	}
	@Override
	public NamedProperty[] getLabels()
	{
		return new NamedProperty[0];
	}

	public BoolFlag getTarget()
	{
		return target;
	}

	public String getName()
	{
		return name;
	}

	public void setTarget(BoolFlag value)
	{
		target = value;
	}

	public void setName(String value)
	{
		name = value;
	}
}
