/*
 * A token list of the record-list type whose parsed value is a RecordSection built from a scan of
 * the tokens.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PdfRecordList extends TokenListBase<RecordSection> {
    public PdfRecordList(RecordSection value) {
        super(TokenType2.RECORD_LIST, value);
    }

    public PdfRecordList(Token token, IGenericList<Token> values) {
        super(TokenType2.RECORD_LIST, token, values);
    }

    @Override
    public RecordSection parseValues(IGenericList<Token> values) {
        // The scanner starts from this list's own token. After scan() runs, the RecordSection is
        // built from the scanner's current token rather than from the raw list, so the scan must
        // come first.
        TokenScanner visitor = new TokenScanner(getToken(), values);
        visitor.scan();
        return new RecordSection(visitor.getToken());
    }

    @Override
    public TokenListBase<RecordSection> newInstance() {
        return new PdfRecordList();
    }

    private PdfRecordList() {
    }

    public static PdfRecordList emptyList() {
        return new PdfRecordList(RecordSection.createEmpty());
    }
}
