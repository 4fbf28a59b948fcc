/*
 * Resolves a length by evaluating the stored formula text against a lookup supplied on each call,
 * then passing the resulting number through a callback to get the final value.
 */
package com.spire.pdf.packages;

public class FormulaEvaluator implements LengthResolver {
	private LengthCallback callback;
	private String formulaText;

	public FormulaEvaluator(String[] myFormula,
			LengthCallback myCallback) {
		// Index 0 of the array is never used, and arrays with fewer than two elements are rejected
		// before index 1 is read.
		if (myFormula.length < 2) {
			throw new IllegalArgumentException(ErrorMessages
					.getMessage(""));
		}
		this.formulaText = myFormula[1];
		this.callback = myCallback;
	}

	public String getFormulaText() {
		return formulaText;
	}

	@Override
	public double resolve(EntryLookup guideValueProvider) {
		double length = FormulaSupport.evaluate(getFormulaText(),
				guideValueProvider);
		return callback.apply(length);
	}
}
