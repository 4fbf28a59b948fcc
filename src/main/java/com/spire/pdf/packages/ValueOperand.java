package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A color longhand of the side shorthand {@link TokenMapper}, beside {@link ColorOperand},
 * {@link ColorOperator2} and {@link MoveRule}: one color token, read as those are.
 */
public class ValueOperand extends ColorPropertyBase {
    public ValueOperand(Token token, IGenericList<Token> values) {
        super(TokenType2.COPY, token, values);
    }

    public ValueOperand(ColorSetting color) {
        super(TokenType2.COPY, color);
    }

    private ValueOperand() {
    }

    /** The property at its initial value, the default color. */
    public static ValueOperand create() {
        // Each call builds a new ColorSetting, so no two defaults share one.
        return new ValueOperand(new ColorSetting());
    }

    @Override
    public TokenListBase<Annotation2> newInstance() {
        // A bare instance of this type, typed as the base class gives it.
        return new ValueOperand();
    }
}
