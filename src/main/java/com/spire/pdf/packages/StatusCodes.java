/*
 * Declares the status constants 0 and 1. When the class loads, it registers with EnumBase one
 * named entry for each value.
 */
package com.spire.pdf.packages;

public final class StatusCodes
{
	public static final int STATUS_DISABLED = 0;
	public static final int STATUS_ENABLED = 1;
	static
	{
		EnumBase.register(new EnumRegistration(StatusCodes.class, Integer.class)
		{
			{
				this.put(LeftPad.getKey(""), (long)0);
				this.put(UnitConverter.xorChars(""), (long)1);
			}
		});
	}
}
