package com.spire.pdf.packages;

public class OptionalValue2 extends TokenValueBase {

	private FloatOperand value;

	public boolean isEmpty() {
		if (value == null)
			return true;
		return false;
	}

	public static OptionalValue2 createEmpty() {
		return new OptionalValue2(Token.createEmpty());
	}

	public OptionalValue2(Token token) {
		super(token);
	}

	public OptionalValue2(Token token, FloatOperand value) {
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

	public FloatOperand getValue() {
		return value;
	}
}
