/*
 * Holds a parsed shading as a token-list value of type SHADING: parseValues runs the tokens
 * through a ShadingReader and wraps its result in ShadingData, and newInstance gives the base
 * class an empty instance to fill.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * shading value
 */
public class ShadingValue extends TokenListBase<ShadingData> {

    private ShadingValue() {
    }

    private ShadingValue(final ShadingData value) {
        super(TokenType2.SHADING, value);
    }

    public ShadingValue(final Token token, final IGenericList<Token> values) {
        super(TokenType2.SHADING, token, values);
    }

    @Override
    public TokenListBase<ShadingData> newInstance() {
        return new ShadingValue();
    }

    @Override
    public ShadingData parseValues(IGenericList<Token> tokens) {
        final ShadingReader builder = new ShadingReader(getToken(), tokens);
        ShadingData shadingData = new ShadingData(builder.getValue());
        // A width of zero or less only prints a stack trace; the data is still returned and no
        // exception reaches the caller.
        if (shadingData.getSize().getWidth() <= 0) {
            try {
                throw new ParseException2(builder.getValue());
            } catch (ParseException2 e) {
                e.printStackTrace();
            }
        }

        return (shadingData);
    }

    /**
     * Get default
     *
     * @return default shading value
     */
    public static ShadingValue createDefault() {
        // The default pairs an empty token with an automatic length.
        return new ShadingValue(new ShadingData(Token.createEmpty(),LengthValue.createAuto()));
    }
}
