package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A corner longhand of the shorthand {@link SpacingParameters}, beside {@link TokenListValue2},
 * {@link CornerProperty} and {@link ArithProperty}: one or two lengths (the horizontal and vertical
 * radius), read as TokenListValue2 reads them.
 */
public class SpacingProperty extends TokenListBase<CoordinatePair> {
    /**
     * Only newInstance calls this; the copy starts with no token type or value.
     */
    private SpacingProperty() {
    }

    public SpacingProperty(CoordinatePair value) {
        super(TokenType2.CORNER_SPACING, value);
    }

    public SpacingProperty(Token token, IGenericList<Token> values) {
        super(TokenType2.CORNER_SPACING, token, values);
    }

    /** The property at its initial value, zero. */
    public static SpacingProperty createDefault() {
        return new SpacingProperty(CoordinatePair.zero());
    }

    @Override
    public CoordinatePair parseValues(IGenericList<Token> values) {
        // An empty list gives no radius to read, so it fails; the exception carries this
        // property's token.
        if (values.size() == 0) {
            throw new ParseException2(getToken());
        }
        // The tokens go to CoordinatePair unchanged; this method checks only that there is at
        // least one.
        return new CoordinatePair(values);
    }

    @Override
    public TokenListBase<CoordinatePair> newInstance() {
        return new SpacingProperty();
    }
}
