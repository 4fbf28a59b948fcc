package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A corner longhand of the shorthand {@link SpacingParameters}, beside {@link TokenListValue2},
 * {@link SpacingProperty} and {@link ArithProperty}: one or two lengths, read as TokenListValue2
 * reads them. (SpacingParameters names it StyleProperty, which is the style declaration interface.)
 */
public class CornerProperty extends TokenListBase<CoordinatePair> {
    /**
     * Used only by newInstance to make a fresh instance.
     */
    private CornerProperty() {
    }

    public CornerProperty(CoordinatePair value) {
        super(TokenType2.CORNER_STYLE, value);
    }

    public CornerProperty(Token token, IGenericList<Token> values) {
        super(TokenType2.CORNER_STYLE, token, values);
    }

    /** The property at its initial value, zero. */
    public static CornerProperty createDefault() {
        return new CornerProperty(CoordinatePair.zero());
    }

    @Override
    public CoordinatePair parseValues(IGenericList<Token> values) {
        // An empty token list is a parse error reported at this property's token, not a zero
        // value.
        if (values.size() == 0) {
            throw new ParseException2(getToken());
        }
        return new CoordinatePair(values);
    }

    @Override
    public TokenListBase<CoordinatePair> newInstance() {
        return new CornerProperty();
    }
}
