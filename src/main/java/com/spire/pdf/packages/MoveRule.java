package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A color longhand of the side shorthand {@link TokenMapper}, beside {@link ColorOperand},
 * {@link ColorOperator2} and {@link ValueOperand}: one color token, read as those are.
 */
public class MoveRule extends ColorPropertyBase {
    public MoveRule(Token token, IGenericList<Token> values) {
        super(TokenType2.MOVE, token, values);
    }

    public MoveRule(ColorSetting color) {
        super(TokenType2.MOVE, color);
    }

    /**
     * Used only by newInstance, to build an instance of the same kind.
     */
    private MoveRule() {
    }

    /** The property at its initial value, the default color. */
    public static MoveRule create() {
        // Each call builds a new ColorSetting, so instances never share one.
        return new MoveRule(new ColorSetting());
    }

    @Override
    public TokenListBase<Annotation2> newInstance() {
        return new MoveRule();
    }
}
