package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A corner longhand of the shorthand {@link SpacingParameters}, beside {@link TokenListValue2},
 * {@link SpacingProperty} and {@link CornerProperty}: one or two lengths, read as TokenListValue2
 * reads them.
 */
public class ArithProperty extends TokenListBase<CoordinatePair> {
    /**
     * Only newInstance uses this; no value is given here.
     */
    private ArithProperty() {
    }

    public ArithProperty(CoordinatePair value) {
        super(TokenType2.CORNER_ARITH, value);
    }

    public ArithProperty(Token token, IGenericList<Token> values) {
        super(TokenType2.CORNER_ARITH, token, values);
    }

    /** The property at its initial value, zero. */
    public static ArithProperty createDefault() {
        return new ArithProperty(CoordinatePair.zero());
    }

    @Override
    public CoordinatePair parseValues(IGenericList<Token> values) {
        // No lengths at all is an error, reported at the property's token.
        if (values.size() == 0) {
            throw new ParseException2(getToken());
        }
        // All the lengths go to CoordinatePair as read.
        return new CoordinatePair(values);
    }

    @Override
    public TokenListBase<CoordinatePair> newInstance() {
        return new ArithProperty();
    }
}
