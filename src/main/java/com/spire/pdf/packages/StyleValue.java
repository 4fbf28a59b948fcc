package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class StyleValue extends OperatorBase2<StyleKind>
{
    public StyleValue(final Token token, final IGenericList<Token> values) {
        super(TokenType2.STYLE, token, values);
    }
    
    public StyleValue(final StyleKind style) {
        super(TokenType2.STYLE, style);
    }
    
    private StyleValue() {
    }
    
    public static StyleValue createEmpty() {
        return new StyleValue(StyleKind.DEFAULT);
    }
    
    @Override
    public TokenListBase<Item<StyleKind>> newInstance() {
        return new StyleValue();
    }
}
