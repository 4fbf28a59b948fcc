package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The counts property of a style (TokenType2.COUNTS), as ModelLookups.findCounts reads it: a
 * sequence of literals kept with the token it was read from, empty unless set.
 */
public class CountFactory extends TokenListBase<Item<SequenceValue2>> {
    private CountFactory() {
    }

    public CountFactory(Token token, IGenericList<Token> tokens) {
        super(TokenType2.COUNTS, token, tokens);
    }

    public CountFactory(SequenceValue2 value) {
        // A value made directly carries an empty token, unlike one parsed from tokens.
        super(TokenType2.COUNTS, new Item<SequenceValue2>(Token.createEmpty(), value));
    }

    public static CountFactory create() {
        return new CountFactory(SequenceValue2.createEmpty());
    }

    @Override
    public Item<SequenceValue2> parseValues(IGenericList<Token> tokens) {
        // Each parse builds a new sequence and pairs it with this property's token.
        return new Item<SequenceValue2>(getToken(), new SequenceValue2(new SequenceBuilder(getToken(), tokens).build()));
    }

    @Override
    public TokenListBase<Item<SequenceValue2>> newInstance() {
        return new CountFactory();
    }
}
