/*
 * Counters is a TokenListBase of COUNTER type whose value parseValues reads: it hands its own
 * token and the tokens to an ArrayObjectParser, takes the parser's value and stores the parser's
 * tokens in place of the list's.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A length, number or auto under its token type; its default holds no value.
 */
public class Counters extends TokenListBase<OptionalValue2> {
    private Counters() {
    }

    public Counters(Token token, IGenericList<Token> tokens) {
        super(TokenType2.COUNTER, token, tokens);
    }

    public Counters(OptionalValue2 value) {
        super(TokenType2.COUNTER, value);
    }

    public static Counters createDefault() {
        // The default carries an empty OptionalValue2, not null.
        return new Counters(OptionalValue2.createEmpty());
    }

    @Override
    public OptionalValue2 parseValues(IGenericList<Token> tokens) {
        ArrayObjectParser parser = new ArrayObjectParser(this.getToken(), tokens);
        OptionalValue2 value = parser.getValue();
        this.setTokens(parser.getTokens());
        return value;
    }

    @Override
    public TokenListBase<OptionalValue2> newInstance() {
        return new Counters();
    }
}
