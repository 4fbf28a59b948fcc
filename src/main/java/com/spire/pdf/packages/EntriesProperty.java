package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The entries property of a style (TokenType2.ENTRIES), as ModelLookups.findEntries reads it: a sequence of
 * literals, empty unless set; parsed as LiteralArray's value is.
 */
public class EntriesProperty extends TokenListBase<SequenceValue2> {
    /**
     * Used by newInstance for a blank copy whose value is set later.
     */
    private EntriesProperty() {
    }

    public EntriesProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.ENTRIES, token, tokens);
    }

    public EntriesProperty(SequenceValue2 value) {
        super(TokenType2.ENTRIES, value);
    }

    /**
     * Starts with an empty sequence, so the value is not null.
     */
    public static EntriesProperty create() {
        return new EntriesProperty(SequenceValue2.createEmpty());
    }

    @Override
    public SequenceValue2 parseValues(IGenericList<Token> tokens) {
        // The owning token is passed along with the tokens to the builder.
        return new SequenceValue2(new SequenceBuilder(getToken(), tokens).build());
    }

    @Override
    public TokenListBase<SequenceValue2> newInstance() {
        return new EntriesProperty();
    }
}
