/*
 * Holds a SizeValue under the TEXT_STYLES token type, parsed from tokens by parseValues or given
 * directly; ofDefault gives the auto value.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A size property (auto, or one or two lengths), auto unless set: the value ModelQueries2.findTextStyles reads.
 */
public class TextStyleDefaults extends TokenListBase<SizeValue> {
    private TextStyleDefaults() {
    }

    public TextStyleDefaults(Token token, IGenericList<Token> tokens) {
        super(TokenType2.TEXT_STYLES, token, tokens);
    }

    public TextStyleDefaults(SizeValue value) {
        super(TokenType2.TEXT_STYLES, value);
    }

    public static TextStyleDefaults ofDefault() {
        return new TextStyleDefaults(SizeValue.createAuto());
    }

    @Override
    public SizeValue parseValues(IGenericList<Token> tokens) {
        return new SizeValue(tokens);
    }

    /**
     * Returns a blank instance through the private constructor, which relies on the no-argument
     * base constructor and sets no token type or value itself.
     */
    @Override
    public TokenListBase<SizeValue> newInstance() {
        return new TextStyleDefaults();
    }
}
