package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 Several colour modifiers applied one after another, in the order they were added
 (a chart style's series colour with the brightness step for the series on top).
*/
public class CompositeColorModifier extends ColorModifier
{
	private final ArrayList<ColorModifier> modifiers = new ArrayList<ColorModifier>();

	public void add(ColorModifier modifier)
	{
		modifiers.add(modifier);
	}

	@Override
	public Color3 transformColor(Color3 color)
	{
		Color3 result = color;
		// Order matters: each modifier sees the previous one's output. With no modifiers the
		// colour comes back unchanged.
		for (ColorModifier modifier : modifiers)
		{
			result = modifier.transformColor(result);
		}
		return result;
	}

	@Override
	public ColorModifier copy()
	{
		CompositeColorModifier result = new CompositeColorModifier();
		for (ColorModifier modifier : modifiers)
		{
			// Each modifier is copied as well, so the copy and this one never share a modifier.
			result.add(modifier.copy());
		}
		return result;
	}
}
