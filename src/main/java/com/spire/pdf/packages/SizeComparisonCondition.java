/*
 * Size condition built from tokens; the one-token form passes 0 to the base constructor. matches
 * compares the device context size with getValue: when the value is 0, any size above 0 matches,
 * and otherwise only an equal size does.
 */
package com.spire.pdf.packages;

public class SizeComparisonCondition extends SizeConstraint {
	public SizeComparisonCondition(Token token)
	{
		super(token, 0);
	}

	public SizeComparisonCondition(Token input1, Token input2)
	{
		super(input1, input2);
		if (getValue() < 0)
		{
			try
			{
				throw new ParseException2(input2);
			}
			catch (ParseException2 e)
			{
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean matches(RenderStateHolder device)
	{
		if (getValue() == 0)
		{
			if (device.getContext().getSize() > getValue())
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			if (device.getContext().getSize() == getValue())
			{
				return true;
			}
			else
			{
				return false;
			}
		}
	}
}
