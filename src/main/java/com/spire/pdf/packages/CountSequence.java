package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The count property of a style (TokenType2.COUNT), as ModelAccessor.getCount reads it: one number or length token, auto unless set; written as TokenSequence7's sibling.
 */
public class CountSequence extends TokenListBase<TokenValue> {
    @Override
    public TokenListBase<TokenValue> newInstance() {
        return new CountSequence();
    }

    public static CountSequence createDefault() {
        // The default is auto, held under an empty token.
        return new CountSequence(new TokenValue(Token.createEmpty(), LengthValue.createAuto()));
    }

    public CountSequence(Token token, IGenericList<Token> tokens) {
        super(TokenType2.COUNT, token, tokens);
    }

    private CountSequence(TokenValue value) {
        super(TokenType2.COUNT, value);
    }

    private CountSequence() {
    }

    @Override
    public TokenValue parseValues(IGenericList<Token> tokens) {
        TokenScanner scanner = new TokenScanner(getToken(), tokens);
        // The value is the single token the scanner yields, kept with this property's token.
        return new TokenValue(scanner.getToken());
    }
}
