package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A property whose value is a list of names or none, none unless set: the value ModelQueries2.findDefaultStyle reads.
 */
public class DefaultStyleProperty extends TokenListBase<ValueList4> {
    /**
     * Private, so only newInstance makes an instance without a value.
     */
    private DefaultStyleProperty() {
    }

    public DefaultStyleProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.DEFAULT_STYLE, token, tokens);
    }

    public DefaultStyleProperty(ValueList4 value) {
        super(TokenType2.DEFAULT_STYLE, value);
    }

    /**
     * The default holds an empty list, not null, so readers of an unset property find no names.
     */
    public static DefaultStyleProperty ofDefault() {
        return new DefaultStyleProperty(ValueList4.createEmpty());
    }

    /**
     * Every token goes into the list as given; nothing here checks the names.
     */
    @Override
    public ValueList4 parseValues(IGenericList<Token> tokens) {
        return new ValueList4(tokens);
    }

    @Override
    public TokenListBase<ValueList4> newInstance() {
        return new DefaultStyleProperty();
    }
}
