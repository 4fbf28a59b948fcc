/*
 * Keeps the vertical-align style property under the VERTICAL_ALIGN token type, holding a
 * VerticalAlign through OperatorBase2; this class supplies only the constructors, the default, and
 * newInstance, which builds one through the private constructor with nothing set.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The vertical-align property; its initial value is baseline.
 */
public class VerticalAlignProperty2 extends OperatorBase2<VerticalAlign> {
    private VerticalAlignProperty2() {
    }

    public VerticalAlignProperty2(Token token, IGenericList<Token> tokens) {
        super(TokenType2.VERTICAL_ALIGN, token, tokens);
    }

    public VerticalAlignProperty2(VerticalAlign value) {
        super(TokenType2.VERTICAL_ALIGN, value);
    }

    public static VerticalAlignProperty2 createDefault() {
        return new VerticalAlignProperty2(VerticalAlign.BASELINE);
    }

    @Override
    public TokenListBase<Item<VerticalAlign>> newInstance() {
        return new VerticalAlignProperty2();
    }
}
