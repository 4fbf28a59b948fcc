/*
 * A token list of the entry-list type whose parsed value is a PdfArray11 built directly from the
 * tokens.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PdfEntryList extends TokenListBase<PdfArray11> {
    @Override
    public TokenListBase<PdfArray11> newInstance() {
        return new PdfEntryList();
    }

    private PdfEntryList(PdfArray11 value) {
        super(TokenType2.ENTRY_LIST, value);
    }

    private PdfEntryList() {
    }

    @Override
    public PdfArray11 parseValues(IGenericList<Token> values) {
        return new PdfArray11(values);
    }

    public PdfEntryList(Token token, IGenericList<Token> values) {
        super(TokenType2.ENTRY_LIST, token, values);
    }

    public static PdfEntryList emptyList() {
        return new PdfEntryList(PdfArray11.createEmpty());
    }
}
