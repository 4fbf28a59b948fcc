package com.spire.pdf.packages;

/**
 * A list counter formatter that writes a number by its style's symbols alone; the text of a value is
 * the number so written.
 */
public abstract class FormatterBase extends Messages3 {

	public FormatterBase(FormatStyle style) {
		super(style);
	}

	public abstract String formatNumber(int number);

	@Override
	public String format(int value) {
		// Every value goes straight to formatNumber; nothing is added before or after it.
		return formatNumber(value);
	}
}
