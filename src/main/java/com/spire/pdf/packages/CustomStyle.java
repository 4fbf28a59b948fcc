package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * A custom dash of a shape's line (the custDash element): its dash stops, each a dash and the
 * gap after it. It gives the pen those lengths, in line widths.
 */
public class CustomStyle extends SprmDescriptor
{
	private List<ScaledFractionPair> items = new ArrayList<ScaledFractionPair>();

	public List<ScaledFractionPair> getItems()
	{
		return this.items;
	}

	@Override
	public SprmDescriptor copy()
	{
		CustomStyle style = new CustomStyle();
		for (ScaledFractionPair item : this.items)
		{
			// Each stop is copied into a new pair, so the copy's list holds none of this style's
			// pairs.
			ScaledFractionPair stop = new ScaledFractionPair();
			stop.setWidth(item.getWidth());
			stop.setHeight(item.getHeight());
			style.getItems().add(stop);
		}
		return style;
	}

	@Override
	public void accept(ObjectDrawContext context)
	{
		// Each stop gives two entries, dash then gap, so stops (3,1) and (1,1) give the pattern
		// 3,1,1,1.
		float[] pattern = new float[this.items.size() * 2];
		for (int i = 0; i < this.items.size(); i++)
		{
			ScaledFractionPair item = this.items.get(i);
			pattern[2 * i] = (float) item.getWidth().toFraction();
			pattern[2 * i + 1] = (float) item.getHeight().toFraction();
		}
		// With no stops the pen gets dash style 0 rather than an empty pattern.
		if (pattern.length == 0)
		{
			context.setDashStyle(0);
			return;
		}
		context.setDashPattern(pattern);
	}
}
