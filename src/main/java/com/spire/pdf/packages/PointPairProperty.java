/*
 * Holds a point-pair property value under the POINT_PAIR token type. It is built either from
 * tokens or from a ready PdfPointPair. parseValues turns a token list into the value, and
 * newInstance gives an empty instance.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

/**
 * A value under its token type.
 */
public class PointPairProperty extends TokenListBase<PdfPointPair> {
    private PointPairProperty() {
    }

    public PointPairProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.POINT_PAIR, token, tokens);
    }

    public PointPairProperty(PdfPointPair value) {
        super(TokenType2.POINT_PAIR, value);
    }

    public static PointPairProperty createDefault() {
        // The default is the point pair parsed from an empty token list.
        return new PointPairProperty(new PdfPointPair(new List<Token>()));
    }

    @Override
    public PdfPointPair parseValues(IGenericList<Token> tokens) {
        return new PdfPointPair(tokens);
    }

    @Override
    public TokenListBase<PdfPointPair> newInstance() {
        return new PointPairProperty();
    }
}
