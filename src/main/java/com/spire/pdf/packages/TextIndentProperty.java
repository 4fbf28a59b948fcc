/*
 * Models the text-indent property as a token list of type TEXT_INDENT holding one LengthValue,
 * built from parsed tokens, from a given length, or as the zero-point default.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The text-indent property; its initial value is 0.
 */
public class TextIndentProperty extends TokenListBase<LengthValue> {
    private TextIndentProperty() {
    }

    public TextIndentProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.TEXT_INDENT, token, tokens);
    }

    public TextIndentProperty(LengthValue value) {
        super(TokenType2.TEXT_INDENT, value);
    }

    public static TextIndentProperty createDefault() {
        return new TextIndentProperty(new LengthValue(0f, DefaultValues2.POINTS));
    }

    @Override
    public LengthValue parseValues(IGenericList<Token> tokens) {
        // Only the first token is read, and any further tokens are ignored; with an empty list,
        // the property's own token is read instead.
        return new LengthValue(tokens.size() > 0 ? tokens.get_Item(0) : this.getToken());
    }

    @Override
    public TokenListBase<LengthValue> newInstance() {
        return new TextIndentProperty();
    }
}
