/*
 * A token list of type SEQUENCE7 whose parseValues reduces the input tokens to one TokenValue,
 * taken from a TokenScanner run over this list's own token and those tokens. newInstance yields an
 * empty list, and createDefault yields one holding an empty token with an auto length.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TokenSequence7 extends TokenListBase<TokenValue> {  
    @Override
    public TokenListBase<TokenValue> newInstance() {
        return new TokenSequence7();
    }


    public static TokenSequence7 createDefault() {
        return new TokenSequence7(new TokenValue(Token.createEmpty(), LengthValue.createAuto()));
    }

    public TokenSequence7(Token sourceRange, IGenericList<Token> tokens) {
        super(TokenType2.SEQUENCE7, sourceRange, tokens);
    }

    private TokenSequence7(TokenValue value) {
        super(TokenType2.SEQUENCE7, value);
    }

    private TokenSequence7() {
    }

    @Override
    public TokenValue parseValues(IGenericList<Token> tokens) {
        TokenScanner builder = new TokenScanner(getToken(), tokens);
        return new TokenValue(builder.getToken());
    }
}
