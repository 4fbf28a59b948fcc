/*
 * Holds an animation token's value as an ImageValue that keeps the token's text as written.
 * parseValues reads the first token of the list it is given, falling back to the object's own
 * token when that list is empty.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A value under its token type, kept as written; its default holds no text.
 */
public class Animations2 extends TokenListBase<ImageValue> {
    private Animations2() {
    }

    public Animations2(Token token, IGenericList<Token> tokens) {
        super(TokenType2.ANIMATION, token, tokens);
    }

    public Animations2(ImageValue value) {
        super(TokenType2.ANIMATION, value);
    }

    public static Animations2 createDefault() {
        return new Animations2(new ImageValue(null));
    }

    @Override
    public ImageValue parseValues(IGenericList<Token> tokens) {
        // An empty list still yields a value, taken from the token this object was built with.
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new ImageValue(token.getText());
    }

    @Override
    public TokenListBase<ImageValue> newInstance() {
        return new Animations2();
    }
}
