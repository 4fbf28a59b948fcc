/*
 * Holds the CSS word-spacing property as a WordSpacing that keeps its text without checking it.
 * parseValues reads the first token and falls back to the property's own token for an empty list.
 * The default is "normal".
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The word-spacing property, kept as written; its initial value is "normal".
 */
public class WordSpacingProperty extends TokenListBase<WordSpacing> {
    private WordSpacingProperty() {
    }

    public WordSpacingProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.WORD_SPACING, token, tokens);
    }

    public WordSpacingProperty(WordSpacing value) {
        super(TokenType2.WORD_SPACING, value);
    }

    public static WordSpacingProperty createDefault() {
        return new WordSpacingProperty(new WordSpacing("normal"));
    }

    @Override
    public WordSpacing parseValues(IGenericList<Token> tokens) {
        // Only the first token's text is kept, and any later tokens in the list are ignored.
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new WordSpacing(token.getText());
    }

    @Override
    public TokenListBase<WordSpacing> newInstance() {
        return new WordSpacingProperty();
    }
}
