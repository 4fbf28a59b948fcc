/*
 * Two short mode constants, and a check that accepts only the values 1 and 2.
 */
package com.spire.pdf.packages;

public class RenderModes 
{
	public static final short MODE_STROKE = 1;
	
	public static final short MODE_FILL_STROKE = 2;
	
	public static boolean isValidMode(short mode)
	{
		if (mode >= MODE_STROKE && mode <= MODE_FILL_STROKE)
		{
			return true;
		}
		
		return false;
	}
}
