/*
 * Wraps a CaptionSide value under TokenType2.CAPTION_SIDE, built from parsed tokens or from a
 * value directly; createDefault gives TOP, and newInstance gives a fresh empty object of this
 * type.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The caption-side property; its initial value is top.
 */
public class CaptionSideProperty extends OperatorBase2<CaptionSide> {
    /**
     * Private; newInstance is its only caller, which needs an object without token or value.
     */
    private CaptionSideProperty() {
    }

    public CaptionSideProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.CAPTION_SIDE, token, tokens);
    }

    public CaptionSideProperty(CaptionSide value) {
        super(TokenType2.CAPTION_SIDE, value);
    }

    public static CaptionSideProperty createDefault() {
        return new CaptionSideProperty(CaptionSide.TOP);
    }

    @Override
    public TokenListBase<Item<CaptionSide>> newInstance() {
        return new CaptionSideProperty();
    }
}
