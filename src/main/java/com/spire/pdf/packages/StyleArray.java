/*
 * Token list of Style2 items tagged with TokenType2.STYLE. It can be built from one style token,
 * or from a first token plus the rest. The base class calls newInstance to get an empty list of
 * the same type, which is why the private no-argument constructor exists. createDefault wraps
 * Style2.DEFAULT.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class StyleArray extends OperatorBase2<Style2> {
    private StyleArray() {
    }

    public StyleArray(Style2 token) {
        super(TokenType2.STYLE, token);
    }

    public StyleArray(Token first, IGenericList<Token> rest) {
        super(TokenType2.STYLE, first, rest);
    }

    public static StyleArray createDefault() { return new StyleArray(Style2.DEFAULT); }

    @Override
    public TokenListBase<Item<Style2>> newInstance() {
        return new StyleArray();
    }
}
