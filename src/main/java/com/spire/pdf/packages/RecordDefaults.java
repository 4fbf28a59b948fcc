package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The records property of a style (TokenType2.RECORDS), as ContentQueries.findRecords reads it:
 * one length token, auto unless set; written as TokenSequence7's sibling.
 */
public class RecordDefaults extends TokenListBase<TokenValue> {
    private RecordDefaults() {
    }

    public RecordDefaults(Token token, IGenericList<Token> tokens) {
        super(TokenType2.RECORDS, token, tokens);
    }

    private RecordDefaults(TokenValue value) {
        super(TokenType2.RECORDS, value);
    }

    public static RecordDefaults ofDefault() {
        // The default is an auto length with no token behind it.
        return new RecordDefaults(new TokenValue(Token.createEmpty(), LengthValue.createAuto()));
    }

    @Override
    public TokenValue parseValues(IGenericList<Token> tokens) {
        TokenScanner scanner = new TokenScanner(getToken(), tokens);
        // The value wraps the token the scanner gives back; no length is parsed here.
        return new TokenValue(scanner.getToken());
    }

    @Override
    public TokenListBase<TokenValue> newInstance() {
        return new RecordDefaults();
    }
}
