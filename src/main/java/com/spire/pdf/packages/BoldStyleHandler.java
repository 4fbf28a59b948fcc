package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

/**
 * An additive counter style (such as roman numerals): the symbols are read in pairs of a weight
 * and its symbol, greatest weight first, and the number is written as the sum of the weights,
 * each symbol as often as its weight fits.
 */
public class BoldStyleHandler extends FormatterBase {
	public BoldStyleHandler(FormatStyle style) {
		super(style);
	}

	@Override
	public String formatNumber(int number) {
		List<String> symbols = getStyle().getAlphabet();
		// Negative numbers have no additive form, so they go to the fallback style.
		if (number < 0) {
			return getStyle().getFallback().formatNumber(number);
		}
		StringBuilder b = new StringBuilder();
		int rest = number;
		// The entries are read as (weight, symbol) pairs; an odd last entry is ignored.
		for (int i = 0; i + 1 < symbols.size(); i += 2) {
			int weight;
			try {
				weight = Integer.parseInt(symbols.get_Item(i));
			} catch (NumberFormatException e) {
				return getStyle().getFallback().formatNumber(number);
			}
			String symbol = symbols.get_Item(i + 1);
			// A zero weight only supplies the symbol for the number 0.
			if (weight == 0) {
				if (number == 0) {
					return symbol;
				}
				continue;
			}
			while (rest >= weight) {
				b.append(symbol);
				rest -= weight;
			}
		}
		// A remainder the weights cannot make up, or 0 with no zero weight, goes to the fallback.
		if (rest != 0 || b.length() == 0) {
			return getStyle().getFallback().formatNumber(number);
		}
		return b.toString();
	}
}
