package com.spire.pdf.packages;

/**
 * A numeric counter style: the number is written in place-value notation, the symbols being the
 * digits from zero up; a negative number gets a minus sign.
 */
public class PlainStyleHandler extends FormatterBase {
	public PlainStyleHandler(FormatStyle style) {
		super(style);
	}

	@Override
	public String formatNumber(int number) {
		int base = getStyle().getAlphabet().size();
		// Base 0 or 1 could never count down (number / 1 never reaches 0), so the fallback style
		// is used.
		if (base < 2) {
			return getStyle().getFallback().formatNumber(number);
		}
		if (number < 0) {
			return "-" + formatNumber(-number);
		}
		// Zero needs its own case; the loop below would produce an empty string for it.
		if (number == 0) {
			return getStyle().getAlphabet().get_Item(0);
		}
		StringBuilder b = new StringBuilder();
		while (number != 0) {
			// Digits come out least significant first, so each is inserted at the front. In base
			// 10, 305 gives 5, 0, 3, read as "305".
			b.insert(0, getStyle().getAlphabet().get_Item(number % base));
			number = number / base;
		}
		return b.toString();
	}
}
