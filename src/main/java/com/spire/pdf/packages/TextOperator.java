package com.spire.pdf.packages;

public class TextOperator extends FontSource {
	private String text;

	public TextOperator(String text) {
		this.text = text;
	}

	@Override
	public PdfOperand[] getProviders() {
		return new PdfOperand[] { new StringOperand(text) };
	}

	public String getText() {
		return text;
	}
}
