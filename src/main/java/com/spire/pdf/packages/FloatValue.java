/*
 * Holds a float tagged as FLOAT_VALUE and renders it as text with the fixed culture
 * Operand2.DEFAULT_CULTURE and a format pattern.
 */
package com.spire.pdf.packages;

public class FloatValue extends ObjectHolder2 {

	private float value;

	public float getValue() {
		return value;
	}

	public FloatValue(float value) {
		super(TokenType.FLOAT_VALUE);
		this.value = value;
	}

	@Override
	public String toString() {
		return StringHelper.formatWith(Operand2.DEFAULT_CULTURE, PatternDecoder.decodeString(""),
				getValue());
	}

	public float getFloatValue() {
		return value;
	}
}
