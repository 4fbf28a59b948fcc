/*
 * A LIST-typed token list of PdfValue7 items, built from one value, from a token plus child
 * tokens, or empty from the EMPTY value.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PdfValueList3 extends OperatorBase2<PdfValue7> {
    public PdfValueList3(PdfValue7 value) {
        super(TokenType2.LIST, value);
    }

    /**
     * Supplies new instances of this same type through the private no-argument constructor.
     */
    @Override
    public TokenListBase<Item<PdfValue7>> newInstance() {
        return new PdfValueList3();
    }

    private PdfValueList3() {
    }

    public PdfValueList3(Token token, IGenericList<Token> values) {
        super(TokenType2.LIST, token, values);
    }

    public static PdfValueList3 createEmpty() {
        return new PdfValueList3(PdfValue7.EMPTY);
    }
}
