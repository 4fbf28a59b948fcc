package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The timestamp property of a style (TokenType2.TIMESTAMP), as ModelAccessor.getTimestamp reads it: one number or length token, auto unless set; written as TokenSequence7's sibling.
 */
public class TimestampSequence extends TokenListBase<TokenValue> {
    @Override
    public TokenListBase<TokenValue> newInstance() {
        return new TimestampSequence();
    }

    public static TimestampSequence createDefault() {
        // The default is auto, read from no token.
        return new TimestampSequence(new TokenValue(Token.createEmpty(), LengthValue.createAuto()));
    }

    public TimestampSequence(Token token, IGenericList<Token> tokens) {
        super(TokenType2.TIMESTAMP, token, tokens);
    }

    private TimestampSequence(TokenValue value) {
        super(TokenType2.TIMESTAMP, value);
    }

    private TimestampSequence() {
    }

    @Override
    public TokenValue parseValues(IGenericList<Token> tokens) {
        TokenScanner scanner = new TokenScanner(getToken(), tokens);
        // The value holds just the token the scanner yields, with scanning starting from this
        // property's token and the given tokens.
        return new TokenValue(scanner.getToken());
    }
}
