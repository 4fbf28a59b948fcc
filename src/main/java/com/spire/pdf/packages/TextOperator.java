/*
 * Holds a string and supplies it as a single StringOperand, built anew on each getProviders call.
 */
package com.spire.pdf.packages;

public class TextOperator extends FontSource {
	private String text;

	public TextOperator(String text) {
		this.text = text;
	}

	@Override
	public FontData[] getProviders() {
		return new FontData[] { new StringOperand(text) };
	}

	public String getText() {
		return text;
	}
}
