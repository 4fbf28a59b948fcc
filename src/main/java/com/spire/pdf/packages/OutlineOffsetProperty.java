/*
 * Holds the outline-offset property as one length under TokenType2.OUTLINE_OFFSET. It is built
 * either from a token with the tokens after it, or from a ready LengthValue. createDefault gives 0
 * in DefaultValues2.POINTS.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The outline-offset property; its initial value is 0.
 */
public class OutlineOffsetProperty extends TokenListBase<LengthValue> {
    private OutlineOffsetProperty() {
    }

    public OutlineOffsetProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.OUTLINE_OFFSET, token, tokens);
    }

    public OutlineOffsetProperty(LengthValue value) {
        super(TokenType2.OUTLINE_OFFSET, value);
    }

    public static OutlineOffsetProperty createDefault() {
        return new OutlineOffsetProperty(new LengthValue(0f, DefaultValues2.POINTS));
    }

    @Override
    public LengthValue parseValues(IGenericList<Token> tokens) {
        // Only the first token is read. When the list is empty, the property's own token is used
        // instead.
        return new LengthValue(tokens.size() > 0 ? tokens.get_Item(0) : this.getToken());
    }

    @Override
    public TokenListBase<LengthValue> newInstance() {
        return new OutlineOffsetProperty();
    }
}
