/*
 * STYLE_OPERATOR operator whose value is a BorderStyleToken; createEmpty and createDefault both
 * give BorderStyleToken.NONE.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class StyleOperator extends OperatorBase2<BorderStyleToken> {
    /**
     * Token values can be passed either as an array or as a list.
     */
    public StyleOperator(Token token, Token[] values) {
        super(TokenType2.STYLE_OPERATOR, token, values);
    }

    public static StyleOperator createEmpty() {
        return new StyleOperator(BorderStyleToken.NONE);
    }

    public static StyleOperator createDefault() {
        return createEmpty();
    }

    public StyleOperator(BorderStyleToken style) {
        super(TokenType2.STYLE_OPERATOR, style);
    }

    public StyleOperator(Token token, IGenericList<Token> values) {
        super(TokenType2.STYLE_OPERATOR, token, values);
    }

    private StyleOperator() {
    }

    @Override
    public TokenListBase<Item<BorderStyleToken>> newInstance() {
        // Gives a blank instance through the private constructor.
        return new StyleOperator();
    }
}
