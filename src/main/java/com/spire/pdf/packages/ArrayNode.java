package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ArrayNode extends ParserBase<TokenValue> {
    public ArrayNode(TokenValue tokenValue){
        super(TokenType2.ARRAY, tokenValue);
    }

    public ArrayNode(Token token, IGenericList<Token> value){
        super(TokenType2.ARRAY,token,value);
    }

    @Override
    public ParserBase<TokenValue> copy() {
        return new ArrayNode();
    }

    private ArrayNode(){

    }

    public static ArrayNode createEmpty() {
        return new ArrayNode(TokenValue.empty());
    }

    @Override
    public TokenValue buildValue(IGenericList<Token> text) {
        ArrayBuilder parser = new ArrayBuilder(getTokenType(), text);
        parser.parse();
        return new TokenValue(parser.getResult());
    }
}
