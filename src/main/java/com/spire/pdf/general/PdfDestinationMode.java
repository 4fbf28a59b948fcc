package com.spire.pdf.general;

/**
 * How a destination shows its page (ISO 32000-1, 12.3.2.2): at a location and zoom (XYZ), the whole
 * page fitted in the window (Fit), a rectangle fitted (FitR), or the page width fitted at a height
 * (FitH).
 */
public enum PdfDestinationMode
{
	/**
	 * Location is XYZ: a left, a top and a zoom.
	 */
	Location,
	Fit_To_Page,
	Fit_R,
	Fit_H
}
