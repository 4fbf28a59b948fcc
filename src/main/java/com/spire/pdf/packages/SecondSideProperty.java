package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The line style of the right border (border-right-style): one CSS border-style keyword. The
 * four-sided shorthand (CombinationFunction) and the border shorthands set it; none when unset.
 */
public class SecondSideProperty extends OperatorBase2<BorderStyleToken> {
    public SecondSideProperty(Token token, Token[] values) {
        super(TokenType2.RECORD, token, values);
    }

    public SecondSideProperty(Token token, IGenericList<Token> values) {
        super(TokenType2.RECORD, token, values);
    }

    public SecondSideProperty(BorderStyleToken style) {
        super(TokenType2.RECORD, style);
    }

    private SecondSideProperty() {
    }

    /**
     * The initial value of the property is style none. createDefault gives the same.
     */
    public static SecondSideProperty create() {
        return new SecondSideProperty(BorderStyleToken.NONE);
    }

    public static SecondSideProperty createDefault() {
        return create();
    }

    /**
     * Gives an empty instance of the same type through the private constructor, which passes
     * nothing to the base.
     */
    @Override
    public TokenListBase<Item<BorderStyleToken>> newInstance() {
        return new SecondSideProperty();
    }
}
