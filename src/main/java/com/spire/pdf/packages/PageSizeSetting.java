/*
 * A PageSizeBase whose default unit is always points.
 */
package com.spire.pdf.packages;

public class PageSizeSetting extends PageSizeBase
{
	@Override
	public DefaultValues2 getDefaultUnit()
	{
		return DefaultValues2.POINTS;
	}
}
