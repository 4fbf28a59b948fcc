package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A property whose value is a sequence of literals, empty unless set: the value
 * ModelQueries2.findPageLabels reads; parsed as LiteralArray's value is.
 */
public class PageLabelDefaults extends TokenListBase<SequenceValue2> {
    /**
     * Leaves type and value unset; newInstance hands out this bare shell.
     */
    private PageLabelDefaults() {
    }

    public PageLabelDefaults(Token token, IGenericList<Token> tokens) {
        super(TokenType2.PAGE_LABELS, token, tokens);
    }

    public PageLabelDefaults(SequenceValue2 value) {
        super(TokenType2.PAGE_LABELS, value);
    }

    /**
     * The default holds an empty sequence, so a property never set reads as no labels.
     */
    public static PageLabelDefaults ofDefault() {
        return new PageLabelDefaults(SequenceValue2.createEmpty());
    }

    @Override
    public SequenceValue2 parseValues(IGenericList<Token> tokens) {
        // The builder is given this property's token together with the tokens.
        return new SequenceValue2(new SequenceBuilder(getToken(), tokens).build());
    }

    @Override
    public TokenListBase<SequenceValue2> newInstance() {
        return new PageLabelDefaults();
    }
}
