/*
 * Writes a positive number in bijective base-n with the style's alphabet as digits, so no digit
 * means zero; zero and negatives go to the style's fallback formatter.
 */
package com.spire.pdf.packages;

public class BijectiveNumberFormatter extends FormatterBase {
	public BijectiveNumberFormatter(FormatStyle style) {
		super(style);
	}

	@Override
	public String formatNumber(int number) {
		if (number <= 0) {
			return getStyle().getFallback().formatNumber(number);
		}
		StringBuilder b = new StringBuilder();
		int base = getStyle().getAlphabet().size();		
		while (number != 0) {
			// Decrementing first makes the digits run 1 to n: with a 26-letter alphabet, 27 gives
			// index 0 twice, so the first letter is written twice.
			number--;
			int index = number % base;
			b.insert(0,(String) getStyle().getAlphabet().get_Item(index));
			number = number / base;
		}
		return b.toString();
	}
}
