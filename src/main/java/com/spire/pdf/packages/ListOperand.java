package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ListOperand extends TaggedValue<PdfValue6> {

    @Override
    public TokenListBase<Item<PdfValue6>> createList() {
        return new ListOperand();
    }

    public ListOperand(EncodedText2 token,
                       IGenericList<EncodedText2> params) {
        super(TokenType2.LIST, token, params);
    }

    public ListOperand(EncodedText2 token,
                       EncodedText2[] params) {
        super(TokenType2.LIST, token, params);
    }

    public ListOperand(PdfValue6 value) {
        super(TokenType2.LIST, value);
    }

    private ListOperand() {
    }

    public static ListOperand createDefault() {
        return new ListOperand(PdfValue6.EMPTY);
    }

}
