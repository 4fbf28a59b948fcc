package com.spire.pdf.packages;

/**
 * A preset dash of a shape's line (the prstDash element): solid (0), dash (1), dashDot (2),
 * dot (3), lgDash (4), lgDashDot (5), lgDashDotDot (6), sysDash (7), sysDashDot (8),
 * sysDashDotDot (9) or sysDot (10). It gives the pen the preset's dashes and gaps, in line widths.
 */
public class PresetStyle extends SprmDescriptor
{
	/**
	 * Indexed by preset number, dash then gap in line widths: dash (1) is 4 on, 3 off. Entry 0 is
	 * null because solid has no dashes.
	 */
	private static final float[][] PATTERNS = new float[][] {
		null,
		{ 4f, 3f },
		{ 4f, 3f, 1f, 3f },
		{ 1f, 3f },
		{ 8f, 3f },
		{ 8f, 3f, 1f, 3f },
		{ 8f, 3f, 1f, 3f, 1f, 3f },
		{ 3f, 1f },
		{ 3f, 1f, 1f, 1f },
		{ 3f, 1f, 1f, 1f, 1f, 1f },
		{ 1f, 1f } };

	private int value;

	public int getValue()
	{
		return this.value;
	}

	public void setValue(int value)
	{
		this.value = value;
	}

	@Override
	public SprmDescriptor copy()
	{
		PresetStyle style = new PresetStyle();
		style.setValue(this.value);
		return style;
	}

	@Override
	public void accept(ObjectDrawContext context)
	{
		// Values out of range, negative or above 10, fall back to solid, as 0 does.
		float[] pattern = this.value > 0 && this.value < PATTERNS.length ? PATTERNS[this.value] : null;
		if (pattern == null)
		{
			context.setDashStyle(0);
			return;
		}
		// Cloned so changes to the passed array never reach the shared table.
		context.setDashPattern(pattern.clone());
	}
}
