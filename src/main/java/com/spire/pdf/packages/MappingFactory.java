package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The styles property of a style (TokenType2.STYLES), as ModelLookups.findStyles reads it: a sequence of
 * literals, empty unless set; parsed as LiteralArray's value is.
 */
public class MappingFactory extends TokenListBase<SequenceValue2> {
    /**
     * Used only by newInstance.
     */
    private MappingFactory() {
    }

    public MappingFactory(Token token, IGenericList<Token> tokens) {
        super(TokenType2.STYLES, token, tokens);
    }

    public MappingFactory(SequenceValue2 value) {
        super(TokenType2.STYLES, value);
    }

    public static MappingFactory create() {
        // A styles property that holds no literals.
        return new MappingFactory(SequenceValue2.createEmpty());
    }

    @Override
    public SequenceValue2 parseValues(IGenericList<Token> tokens) {
        // The property's own token is passed with the tokens to build the sequence.
        return new SequenceValue2(new SequenceBuilder(getToken(), tokens).build());
    }

    @Override
    public TokenListBase<SequenceValue2> newInstance() {
        return new MappingFactory();
    }
}
