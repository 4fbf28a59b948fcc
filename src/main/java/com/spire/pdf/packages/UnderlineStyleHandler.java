package com.spire.pdf.packages;

/**
 * A symbolic counter style: the symbols are written in turn, each round writing the symbol once
 * more (a, b, c, aa, bb, cc, ...).
 */
public class UnderlineStyleHandler extends FormatterBase {
	public UnderlineStyleHandler(FormatStyle style) {
		super(style);
	}

	@Override
	public String formatNumber(int number) {
		int count = getStyle().getAlphabet().size();
		// Numbers below 1, or an empty alphabet, go to the fallback style.
		if (number < 1 || count == 0) {
			return getStyle().getFallback().formatNumber(number);
		}
		// With 3 symbols, 5 gives index 4 % 3 = 1 and 4 / 3 + 1 = 2 copies: "bb".
		String symbol = getStyle().getAlphabet().get_Item((number - 1) % count);
		int repeat = (number - 1) / count + 1;
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < repeat; i++) {
			b.append(symbol);
		}
		return b.toString();
	}
}
