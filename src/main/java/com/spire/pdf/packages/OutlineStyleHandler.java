package com.spire.pdf.packages;

/**
 * A cyclic counter style: the symbols are written in turn, starting again after the last.
 */
public class OutlineStyleHandler extends FormatterBase {
	public OutlineStyleHandler(FormatStyle style) {
		super(style);
	}

	@Override
	public String formatNumber(int number) {
		int count = getStyle().getAlphabet().size();
		// With no symbols there is nothing to cycle through, so the fallback style formats the
		// number.
		if (count == 0) {
			return getStyle().getFallback().formatNumber(number);
		}
		// floorMod keeps the index in range for zero and negative numbers too. With 3 symbols, 1
		// gives index 0, 4 gives 0, 0 gives 2 and -1 gives 1.
		return getStyle().getAlphabet().get_Item(Math.floorMod(number - 1, count));
	}
}
