/*
 * A parameter-type token property whose value is a ValueList3 built from its own token and the
 * tokens after it; createDefault wraps ValueList3's default.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A value under its token type.
 */
public class ParameterProperty extends TokenListBase<ValueList3> {
    /**
     * Called only by newInstance, which gives a blank instance of this type.
     */
    private ParameterProperty() {
    }

    public ParameterProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.PARAMETER, token, tokens);
    }

    public ParameterProperty(ValueList3 value) {
        super(TokenType2.PARAMETER, value);
    }

    public static ParameterProperty createDefault() {
        return new ParameterProperty(ValueList3.createDefault());
    }

    @Override
    public ValueList3 parseValues(IGenericList<Token> tokens) {
        return new ValueList3(this.getToken(), tokens);
    }

    @Override
    public TokenListBase<ValueList3> newInstance() {
        return new ParameterProperty();
    }
}
