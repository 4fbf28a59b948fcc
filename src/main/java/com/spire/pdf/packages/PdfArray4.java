/*
 * ARRAY token with FontSettingsMode content, built from an operator and operands or from content
 * directly; empty uses DEFAULT, and newInstance returns a blank one.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PdfArray4 extends OperatorBase2<FontSettingsMode> {
	private PdfArray4() {
	}

	public PdfArray4(Token operator, IGenericList<Token> operands) {
		super(TokenType2.ARRAY, operator, operands);
	}

	public PdfArray4(FontSettingsMode content) {
		super(TokenType2.ARRAY, content);
	}

	public static PdfArray4 empty() {
		return new PdfArray4(FontSettingsMode.DEFAULT);
	}

	@Override
	public TokenListBase<Item<FontSettingsMode>> newInstance() {
		return new PdfArray4();
	}
}
