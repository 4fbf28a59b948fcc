package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A property whose value is a list of names or none, none unless set: the value ModelQueries2.findLinks reads.
 */
public class LinkDefaults extends TokenListBase<ValueList4> {
    private LinkDefaults() {
    }

    public LinkDefaults(Token token, IGenericList<Token> tokens) {
        super(TokenType2.LINKS, token, tokens);
    }

    public LinkDefaults(ValueList4 value) {
        super(TokenType2.LINKS, value);
    }

    public static LinkDefaults ofDefault() {
        // The default is an empty list: no links.
        return new LinkDefaults(ValueList4.createEmpty());
    }

    @Override
    public ValueList4 parseValues(IGenericList<Token> tokens) {
        // Every token goes into the list, whereas line-height keeps only one.
        return new ValueList4(tokens);
    }

    @Override
    public TokenListBase<ValueList4> newInstance() {
        return new LinkDefaults();
    }
}
