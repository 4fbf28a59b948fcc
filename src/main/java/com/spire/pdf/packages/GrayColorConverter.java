/*
 * Turns packed RGB pixels into gray samples by averaging the three channels and looking the result
 * up in a table.
 */
package com.spire.pdf.packages;

public class GrayColorConverter extends ShortRasterConverter {

	public GrayColorConverter(BitmapImage colorSpace,
			ImageRequest context) {
		super(colorSpace, context);
	}

	@Override
	public int toShortSample(int value) {
		int intRed=(value>>16)&0xFF;
		int intGreen=(value>>8)&0xFF;
		int intBlue=(value)&0xFF;
		// For example, 0x102030 gives (16+32+48)/3 = 32, and every index stays within 0..255.
		float average=(intRed+intGreen+intBlue)/3.0f;
		int g = java.lang.Math.round(average);	
		return ColorTables.GRAY_TABLE[g];
	}

}
