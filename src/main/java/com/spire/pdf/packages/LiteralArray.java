/*
 * A LITERAL_ARRAY token list whose value is a SequenceValue2. parseValues builds it with
 * SequenceBuilder from this list's own token and the child tokens, and newInstance makes a blank
 * copy through the private no-argument constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class LiteralArray extends TokenListBase<SequenceValue2> {
    public static LiteralArray createEmpty() {
        return new LiteralArray(SequenceValue2.createEmpty());
    }

    public LiteralArray(SequenceValue2 value) {
        super(TokenType2.LITERAL_ARRAY, value);
    }

    public LiteralArray(Token token, IGenericList<Token> values) {
        super(TokenType2.LITERAL_ARRAY, token, values);
    }

    @Override
    public SequenceValue2 parseValues(IGenericList<Token> values) {
        SequenceBuilder builder = new SequenceBuilder(getToken(), values);

        return new SequenceValue2(builder.build());
    }

    @Override
    public TokenListBase<SequenceValue2> newInstance() {
        return new LiteralArray();
    }

    private LiteralArray() {
        super();
    }
}
