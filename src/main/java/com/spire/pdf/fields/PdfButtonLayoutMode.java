package com.spire.pdf.fields;

/**
 * Where a push button's caption stands against its icon (ISO 32000-1, 12.5.6.19, the TP entry of the
 * appearance characteristics, 0 to 6 in this order).
 */
public enum PdfButtonLayoutMode
{
	Caption_Only,
	Icon_Only,
	Caption_Below_Icon,
	Caption_Above_Icon,
	Caption_Right_Of_Icon,
	Caption_Left_Of_Icon,
	Caption_Overlay_Icon;

	/** The TP value written for this layout. */
	public int getValue()
	{
		// The value is the ordinal, so reordering or inserting constants changes the TP numbers
		// written.
		return ordinal();
	}
}
