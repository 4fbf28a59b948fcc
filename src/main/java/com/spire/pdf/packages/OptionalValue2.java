/*
 * Wraps a Token with an optional Operand2, where a null operand counts as empty and describe
 * reports it as "auto".
 */
package com.spire.pdf.packages;

public class OptionalValue2 extends OptionalBox {

	private Operand2 value;

	public boolean isEmpty() {
		if (value == null)
			return true;
		return false;
	}

	public static OptionalValue2 createEmpty() {
		return new OptionalValue2(Token.createEmpty());
	}

	/**
	 * This constructor leaves value null, so the result reports isEmpty as true.
	 */
	public OptionalValue2(Token token) {
		super(token);
	}

	public OptionalValue2(Token token, Operand2 value) {
		super(token);
		this.value = value;
	}

	@Override
	public String describe() {
		if (isEmpty())
			return "auto";
		else
			return value.toString();
	}

	public Operand2 getValue() {
		return value;
	}
}
