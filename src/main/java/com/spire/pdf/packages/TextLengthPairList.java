/*
 * A token list of type TEXT_LENGTH_PAIR whose values are TokenValue objects.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TextLengthPairList extends TokenListBase<TokenValue> {
	public TextLengthPairList(Token value, IGenericList<Token> fieldValues) {
        super(TokenType2.TEXT_LENGTH_PAIR, value, fieldValues);
    }

    @Override
    public TokenValue parseValues(IGenericList<Token> fieldValues) {
        // The stored token and the field values go to a TokenScanner, and its resulting token is
        // wrapped as the value.
        TokenScanner builder = new TokenScanner(getToken(), fieldValues);
        return new TokenValue(builder.getToken());
    }

    private TextLengthPairList() {
        super();
    }

    private TextLengthPairList(TokenValue value) {
        super(TokenType2.TEXT_LENGTH_PAIR, value);
    }

    @Override
    public TokenListBase<TokenValue> newInstance() {
        // Returns an empty list through the private no-argument constructor.
        return new TextLengthPairList();
    }

    public static TextLengthPairList createDefault() {
        // The default pairs an empty token with an automatic length.
        return new TextLengthPairList(new TokenValue(Token.createEmpty(), LengthValue.createAuto()));
    }
    
}
