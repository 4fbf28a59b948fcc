package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The line style of the top border (border-top-style): one CSS border-style keyword. The
 * four-sided shorthand (CombinationFunction) and the border shorthands set it; none when unset.
 */
public class FirstSideProperty extends OperatorBase2<BorderStyleToken> {
    public FirstSideProperty(Token token, Token[] values) {
        super(TokenType2.MARKER, token, values);
    }

    public FirstSideProperty(Token token, IGenericList<Token> values) {
        super(TokenType2.MARKER, token, values);
    }

    public FirstSideProperty(BorderStyleToken style) {
        super(TokenType2.MARKER, style);
    }

    /**
     * Used only by newInstance.
     */
    private FirstSideProperty() {
    }

    /**
     * Starts at NONE, the value of an unset side, and createDefault gives the same.
     */
    public static FirstSideProperty create() {
        return new FirstSideProperty(BorderStyleToken.NONE);
    }

    public static FirstSideProperty createDefault() {
        return create();
    }

    @Override
    public TokenListBase<Item<BorderStyleToken>> newInstance() {
        return new FirstSideProperty();
    }
}
