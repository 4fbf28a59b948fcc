/*
 * Operand tagged TokenType2.LIST, built from a token with its parameters or from one PdfValue6.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ListOperand extends OperatorBase2<PdfValue6> {

    /**
     * Returns a fresh empty instance through the private constructor.
     */
    @Override
    public TokenListBase<Item<PdfValue6>> newInstance() {
        return new ListOperand();
    }

    public ListOperand(Token token,
                       IGenericList<Token> params) {
        super(TokenType2.LIST, token, params);
    }

    public ListOperand(Token token,
                       Token[] params) {
        super(TokenType2.LIST, token, params);
    }

    public ListOperand(PdfValue6 value) {
        super(TokenType2.LIST, value);
    }

    private ListOperand() {
    }

    /**
     * Wraps PdfValue6.EMPTY.
     */
    public static ListOperand createDefault() {
        return new ListOperand(PdfValue6.EMPTY);
    }

}
