/*
 * Turns the tokens written for a letter-spacing declaration into a LetterSpacing value, which
 * holds its CSS text.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The letter-spacing property, kept as written; its initial value is "normal".
 */
public class LetterSpacingProperty extends TokenListBase<LetterSpacing> {
    private LetterSpacingProperty() {
    }

    public LetterSpacingProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.LETTER_SPACING, token, tokens);
    }

    public LetterSpacingProperty(LetterSpacing value) {
        super(TokenType2.LETTER_SPACING, value);
    }

    public static LetterSpacingProperty createDefault() {
        return new LetterSpacingProperty(new LetterSpacing("normal"));
    }

    @Override
    public LetterSpacing parseValues(IGenericList<Token> tokens) {
        // Only the first value token is kept, so tokens "2px" and "3px" give "2px"; with no value
        // tokens, the text of the property's own token is used instead.
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new LetterSpacing(token.getText());
    }

    @Override
    public TokenListBase<LetterSpacing> newInstance() {
        return new LetterSpacingProperty();
    }
}
