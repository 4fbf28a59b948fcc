/*
 * Holds the border-spacing property under token type BORDER_SPACING as a BorderSpacing that keeps
 * raw CSS text. Parsing takes only the first token's text, and newInstance gives a blank instance
 * of the same class.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The border-spacing property, kept as written; its initial value is "0".
 */
public class BorderSpacingProperty extends TokenListBase<BorderSpacing> {
    private BorderSpacingProperty() {
    }

    public BorderSpacingProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.BORDER_SPACING, token, tokens);
    }

    public BorderSpacingProperty(BorderSpacing value) {
        super(TokenType2.BORDER_SPACING, value);
    }

    public static BorderSpacingProperty createDefault() {
        return new BorderSpacingProperty(new BorderSpacing("0"));
    }

    @Override
    public BorderSpacing parseValues(IGenericList<Token> tokens) {
        // With no tokens the property's own token supplies the text, so an empty list gives that
        // token's text instead of failing; with several tokens, only the first counts.
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new BorderSpacing(token.getText());
    }

    @Override
    public TokenListBase<BorderSpacing> newInstance() {
        return new BorderSpacingProperty();
    }
}
