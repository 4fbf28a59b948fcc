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
        TokenListParser visitor = new TokenListParser(getToken(), values);
        visitor.process();
        return new RecordSection(visitor.getResult());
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
