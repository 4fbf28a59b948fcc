package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PdfValueList2 extends TokenListBase<TokenValue2> {
    /**
     * {@inheritDoc}
     */
	@Override
	public TokenValue2 parseValues(IGenericList<Token> tokens) {
		return new TokenValue2(tokens.get_Item(0));
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public TokenListBase newInstance() {
		return new PdfValueList2();
	}

    /**
     * Initializes a new instance of the PdfValueList2 class.
     */
    public PdfValueList2(Token tHeader, IGenericList<Token> tokens) {
        super(TokenType2.ARGUMENTS, tHeader, tokens);
    }

    private PdfValueList2() {
    }

    /**
     * Initializes a new instance of the PdfValueList2 class.
     */
    public PdfValueList2(TokenValue2 value) {
        super(TokenType2.ARGUMENTS, value);
    }

    /**
     * Creates a list holding an empty value.
     */
    public static PdfValueList2 createDefault() {
        return new PdfValueList2(TokenValue2.createDefault());
    }
}
