package com.spire.pdf.fields;

/**
 * When a button's icon is scaled to fit its annotation rectangle (ISO 32000-1, 12.7.4.2.3, the SW
 * entry of the icon fit dictionary).
 */
public enum PdfButtonIconScaleReason
{
	/**
	 * Always (A) is the PDF default SW value; Never is N.
	 */
	Always,
	Icon_Is_Bigger,
	Icon_Is_Smaller,
	Never
}
