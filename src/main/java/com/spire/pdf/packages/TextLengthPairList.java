package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TextLengthPairList extends TokenListBase<TextLengthPair> {
	public TextLengthPairList(Token value, IGenericList<Token> fieldValues) {
        super(TokenType2.TEXT_LENGTH_PAIR, value, fieldValues);
    }

    @Override
    public TextLengthPair parseValues(IGenericList<Token> fieldValues) {
        ValueParser builder = new ValueParser(getToken(), fieldValues);
        return new TextLengthPair(builder.getValue());
    }

    private TextLengthPairList() {
        super();
    }

    private TextLengthPairList(TextLengthPair value) {
        super(TokenType2.TEXT_LENGTH_PAIR, value);
    }

    @Override
    public TokenListBase<TextLengthPair> newInstance() {
        return new TextLengthPairList();
    }

    public static TextLengthPairList createDefault() {
        return new TextLengthPairList(new TextLengthPair(Token.createEmpty(), LengthValue.createAuto()));
    }
    
}
