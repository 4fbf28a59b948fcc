/*
 * Decodes a flags integer into two named entries in the inherited options table: a one-bit default
 * pixel value from bit 2 and a two-bit default combination operator from bits 3 and 4.
 */
package com.spire.pdf.packages;

/*********************************************************
 * 
 * @file: DefaultPixelParams.java
 * @description: Encapsulates a default pixel parameters
 * flags field.
 * 
 *********************************************************/

public class DefaultPixelParams extends FlagsOption {

	public static final String DEFAULT_PIXEL_VALUE = "DEFAULT_PIXEL_VALUE";

	public static final String DEFAULT_COMBINATION_OPERATOR = "DEFAULT_COMBINATION_OPERATOR";

	@Override
	public void setFlags(int flagAsInt) {
		flags = flagAsInt;
		options
				.addItem(DEFAULT_PIXEL_VALUE, Integer
						.valueOf((flagAsInt >> 2) & 0x1));
		// This yields 0 to 3. For example, flags 0x1C (binary 11100) gives a pixel value of 1 and
		// an operator of 3.
		options.addItem(DEFAULT_COMBINATION_OPERATOR, Integer
				.valueOf((flagAsInt >> 3) & 0x3));

	}

}
