/*
 * Represents an array token node: a TokenListBase tagged TokenType2.ARRAY whose parseValues runs a
 * TokenScanner over a token list, seeded with this node's own token, and wraps the scanned token
 * in a TokenValue.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ArrayNode extends TokenListBase<TokenValue> {
    public ArrayNode(TokenValue tokenValue){
        super(TokenType2.ARRAY, tokenValue);
    }

    public ArrayNode(Token token, IGenericList<Token> value){
        super(TokenType2.ARRAY,token,value);
    }

    @Override
    public TokenListBase<TokenValue> newInstance() {
        return new ArrayNode();
    }

    /**
     * Reached only through newInstance, which needs a blank ArrayNode.
     */
    private ArrayNode(){

    }

    public static ArrayNode createEmpty() {
        return new ArrayNode(TokenValue.create());
    }

    @Override
    public TokenValue parseValues(IGenericList<Token> text) {
        TokenScanner parser = new TokenScanner(getToken(), text);
        parser.scan();
        return new TokenValue(parser.getToken());
    }
}
