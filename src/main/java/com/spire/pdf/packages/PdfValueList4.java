package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PdfValueList4 extends TokenListBase<ValueSequence> {
    public PdfValueList4(ValueSequence value) {
        super(TokenType2.VALUE_LIST, value);
    }

    public PdfValueList4(Token token, IGenericList<Token> values) {
        super(TokenType2.VALUE_LIST, token, values);
    }

    @Override
    public ValueSequence parseValues(IGenericList<Token> values) {
        TokenListParser visitor = new TokenListParser(getToken(), values);
        if (visitor.getResult().getState() == TokenType.EMPTY)
            return ValueSequence.createDefault();

        return new ValueSequence(values);
    }

    @Override
    public TokenListBase<ValueSequence> newInstance() {
        return new PdfValueList4();
    }

    private PdfValueList4() {
    }

    public static PdfValueList4 emptyList() {
        return new PdfValueList4(ValueSequence.createDefault());
    }
}
