package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

/**
 * The base of the DrawingML color definitions (an RGB, percentage or style color): the color
 * itself, worked out against the theme, and the modifiers applied to it in order.
 */
public abstract class ColorChain implements ColorStyle
{
	/**
	 * The ColorModifier items, which resolve applies in list order.
	 */
	private ArrayList items = new ArrayList();

	/** The color itself against the theme, before its modifiers. */
	public abstract Color3 toColor(ThemeProvider provider);

	@Override
	public abstract ColorStyle copy();

	public ColorChain duplicate()
	{
		// Casts the result of copy(), so every subclass's copy must return a ColorChain.
		return (ColorChain) copy();
	}

	/** Takes the color a style hands on; only a style color holder keeps it. */
	public void applyColor(ColorStyle color)
	{
	}

	@Override
	public ArrayList getItems()
	{
		return items;
	}

	/**
	 * Keeps the list passed in rather than a copy, so later changes to that list change this
	 * color.
	 */
	public void setItems(ArrayList value)
	{
		items = value;
	}

	/** Copies the modifiers into the given copy of this color. */
	protected void copyTo(ColorChain target)
	{
		ArrayList copied = new ArrayList();
		for (int i = 0; i < items.size(); i++)
		{
			// Each modifier is copied, so the two colors share no modifier objects.
			msArrayList.add(copied, ((ColorModifier) items.get(i)).copy());
		}
		target.setItems(copied);
	}

	@Override
	public Color3 resolve(ThemeProvider provider, ColorModifier modifier)
	{
		Color3 color = toColor(provider);
		for (int i = 0; i < items.size(); i++)
		{
			color = ((ColorModifier) items.get(i)).transformColor(color);
		}
		// The caller's modifier is applied last, after this color's own modifiers.
		if (modifier != null)
		{
			color = modifier.transformColor(color);
		}
		return color;
	}
}
