package com.spire.pdf.packages;

/**
 * A fixed counter style: each symbol stands for one number, the first for one; numbers past the
 * symbols are written by the fallback.
 */
public class StrikeStyleHandler extends FormatterBase {
	public StrikeStyleHandler(FormatStyle style) {
		super(style);
	}

	@Override
	public String formatNumber(int number) {
		int count = getStyle().getAlphabet().size();
		// Zero, negatives and numbers past the last symbol go to the fallback: with three symbols,
		// 3 gives the third and 4 the fallback.
		if (number < 1 || number > count) {
			return getStyle().getFallback().formatNumber(number);
		}
		return getStyle().getAlphabet().get_Item(number - 1);
	}
}
