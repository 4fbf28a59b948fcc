/*
 * Holds four integer constants, 0 to 3, and at class load registers each one under a label with
 * EnumBase; the private constructor blocks instances.
 */
package com.spire.pdf.packages;

public final class ModeOption extends EnumBase {
	public static final int ZERO = 0;
	public static final int ONE = 1;
	public static final int TWO = 2;
	public static final int THREE = 3;

	private ModeOption() {
	}

	static {
		EnumBase.register(new EnumRegistration(ModeOption.class, Integer.class) {
			{
				put(OptionLabelA.labelOf(""), 0L);
				put(PdfSplitter.xorChars(""), 1L);
				put(OptionLabelA.labelOf(""), 2L);
				put(PdfSplitter.xorChars(""), 3L);
			}
		});
	}

}
