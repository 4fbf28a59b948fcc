/*
 * A token list of the value-list type whose parsed value is a SequenceValue2 over the raw tokens,
 * or an empty value when the scanner's token is empty.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PdfValueList4 extends TokenListBase<SequenceValue2> {
    public PdfValueList4(SequenceValue2 value) {
        super(TokenType2.VALUE_LIST, value);
    }

    public PdfValueList4(Token token, IGenericList<Token> values) {
        super(TokenType2.VALUE_LIST, token, values);
    }

    @Override
    public SequenceValue2 parseValues(IGenericList<Token> values) {
        TokenScanner visitor = new TokenScanner(getToken(), values);
        // Only the encoding type of the scanner's starting token is checked. When it is not EMPTY,
        // the given tokens are wrapped unchanged.
        if (visitor.getToken().getEncodingType() == TokenType.EMPTY)
            return SequenceValue2.createEmpty();

        return new SequenceValue2(values);
    }

    @Override
    public TokenListBase<SequenceValue2> newInstance() {
        return new PdfValueList4();
    }

    private PdfValueList4() {
    }

    public static PdfValueList4 emptyList() {
        return new PdfValueList4(SequenceValue2.createEmpty());
    }
}
