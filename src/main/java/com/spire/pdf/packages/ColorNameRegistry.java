/*
 * When the class is first initialized, registers the four Integer values -1, 3, 1 and 2 with
 * EnumBase under names, matching the four public constants.
 */
package com.spire.pdf.packages;

import com.spire.pdf.grid.PdfGridRow;

@AnnotationMarker
public final class ColorNameRegistry extends EnumBase {

	public static final int VALUE_MINUS_ONE = -1;

	public static final int VALUE_TWO = 2;

	public static final int VALUE_THREE = 3;

	public static final int VALUE_ONE = 1;

	static {
		EnumBase.register(new EnumRegistration(ColorNameRegistry.class, Integer.class) {
			{
				add("", -1L);
				add(LabelDecoder.decode(""), 3L);
				add(PdfGridRow.decodeLabel(""), 1L);
				add(LabelDecoder.decode(""), 2L);
			}
		});
	}
}
