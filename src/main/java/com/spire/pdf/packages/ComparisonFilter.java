/*
 * Tests a device's color depth against a value read from a token.
 */
package com.spire.pdf.packages;

public class ComparisonFilter extends SizeConstraint 
{
	public ComparisonFilter(Token t)
	{
		super(t, 0);
	}

	public ComparisonFilter(Token t, Token arg)
	{
		super(t, arg);

		// A negative value is reported by printing a caught parse exception, and the object is
		// still built with that value.
		if (getValue() < 0)
			try {
				throw new ParseException2(arg);
			} catch (ParseException2 e) {
				e.printStackTrace();
			}
	}

	// A value of 0 matches any device with a color depth above 0.
	@Override
	public boolean matches(RenderStateHolder device) 
	{
		if (getValue() == 0)
		{
			if (device.getDisplayInfo().getColorDepth() > getValue())
				return true;
			else 
				return false;

		}
		else
		{  
			if (device.getDisplayInfo().getColorDepth() == getValue())
				return true;
			else 
				return false;
		}
	}
}
