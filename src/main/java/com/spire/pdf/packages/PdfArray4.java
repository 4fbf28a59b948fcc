package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PdfArray4 extends OperatorBase2<PdfElement> {
	private PdfArray4() {
	}

	public PdfArray4(Token operator, IGenericList<Token> operands) {
		super(TokenType2.ARRAY, operator, operands);
	}

	public PdfArray4(PdfElement content) {
		super(TokenType2.ARRAY, content);
	}

	public static PdfArray4 empty() {
		return new PdfArray4(PdfElement.DEFAULT);
	}

	@Override
	public TokenListBase<Item<PdfElement>> newInstance() {
		return new PdfArray4();
	}
}
