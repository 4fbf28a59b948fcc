package com.spire.pdf.fields;

/**
 * How a button's icon is scaled to fit its annotation rectangle (ISO 32000-1, 12.7.4.2.3, the S
 * entry of the icon fit dictionary): keeping its aspect ratio, or filling the rectangle.
 */
public enum PdfButtonIconScaleMode
{
	/**
	 * Proportional (P) is the PDF default; Anamorphic (A) may distort the icon.
	 */
	Proportional,
	Anamorphic
}
