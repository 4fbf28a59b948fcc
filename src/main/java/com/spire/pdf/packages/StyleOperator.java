package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class StyleOperator extends OperatorBase2<StyleKind> {
    public StyleOperator(EncodedText2 token, EncodedText2[] values) {
        super(TokenType2.STYLE_OPERATOR, token, values);
    }

    public static StyleOperator createEmpty() {
        return new StyleOperator(StyleKind.DEFAULT_STYLE);
    }

    public StyleOperator(StyleKind style) {
        super(TokenType2.STYLE_OPERATOR, style);
    }

    public StyleOperator(EncodedText2 token, IGenericList<EncodedText2> values) {
        super(TokenType2.STYLE_OPERATOR, token, values);
    }

    private StyleOperator() {
    }

    @Override
    public ParserBase<TypedNode<StyleKind>> newInstance() {
        return new StyleOperator();
    }
}
