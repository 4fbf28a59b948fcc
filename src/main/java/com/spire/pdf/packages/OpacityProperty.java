/*
 * Holds an opacity under TokenType2.OPACITY as raw text. Parsing copies the text of the first
 * value token into an Opacity and does not check its form; the default is the text "1".
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The opacity property, kept as written; its initial value is "1".
 */
public class OpacityProperty extends TokenListBase<Opacity> {
    private OpacityProperty() {
    }

    public OpacityProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.OPACITY, token, tokens);
    }

    public OpacityProperty(Opacity value) {
        super(TokenType2.OPACITY, value);
    }

    public static OpacityProperty createDefault() {
        return new OpacityProperty(new Opacity("1"));
    }

    @Override
    public Opacity parseValues(IGenericList<Token> tokens) {
        // With no value tokens, the property's own token supplies the text.
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new Opacity(token.getText());
    }

    @Override
    public TokenListBase<Opacity> newInstance() {
        // This is the only use of the private no-argument constructor.
        return new OpacityProperty();
    }
}
