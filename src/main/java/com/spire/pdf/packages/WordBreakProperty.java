/*
 * Holds the CSS word-break property as an OptionalValue2 under the WORD_BREAK token type. Parsing
 * goes through ArrayObjectParser, which yields both the value and the token list kept afterwards,
 * and the default holds the empty value.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A length, number or auto under its token type; its default holds no value.
 */
public class WordBreakProperty extends TokenListBase<OptionalValue2> {
    private WordBreakProperty() {
    }

    public WordBreakProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.WORD_BREAK, token, tokens);
    }

    public WordBreakProperty(OptionalValue2 value) {
        super(TokenType2.WORD_BREAK, value);
    }

    public static WordBreakProperty createDefault() {
        return new WordBreakProperty(OptionalValue2.createEmpty());
    }

    @Override
    public OptionalValue2 parseValues(IGenericList<Token> tokens) {
        // The parser starts from this property's own token as well as the list passed in, and its
        // tokens replace the stored ones.
        ArrayObjectParser parser = new ArrayObjectParser(this.getToken(), tokens);
        OptionalValue2 value = parser.getValue();
        this.setTokens(parser.getTokens());
        return value;
    }

    @Override
    public TokenListBase<OptionalValue2> newInstance() {
        return new WordBreakProperty();
    }
}
