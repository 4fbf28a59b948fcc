/*
 * Resolves a binary formula from a split line. Tokens 1 and 2 are the operands, each evaluated by
 * FormulaSupport.evaluate against the EntryLookup and then combined by the supplied operator;
 * fewer than three tokens throws IllegalArgumentException.
 */
package com.spire.pdf.packages;

public class GuideFormula implements LengthResolver {
	private String leftOperand;
	private String rightOperand;
	private BinaryDoubleOperator callback;

	public GuideFormula(String[] lineArray, BinaryDoubleOperator callback) {
		if (lineArray.length < 3) {
			throw new IllegalArgumentException(ByteHolder.unscramble(""));
		}

		this.leftOperand = lineArray[1];
		this.rightOperand = lineArray[2];
		this.callback = callback;
	}

	public String getLeftOperand() {
		return leftOperand;
	}

	public String getRightOperand() {
		return rightOperand;
	}

	@Override
	public double resolve(EntryLookup valueProvider) {
		double left = FormulaSupport.evaluate(getLeftOperand(), valueProvider);
		double right = FormulaSupport.evaluate(getRightOperand(), valueProvider);

		return callback.apply(left, right);
	}
}
