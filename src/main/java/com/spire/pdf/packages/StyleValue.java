/*
 * A style-type token list whose value is a FontStyleKind. createEmpty gives one holding
 * FontStyleKind.DEFAULT, and newInstance gives a blank one for the base class.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class StyleValue extends OperatorBase2<FontStyleKind>
{
    public StyleValue(final Token token, final IGenericList<Token> values) {
        super(TokenType2.STYLE, token, values);
    }
    
    public StyleValue(final FontStyleKind style) {
        super(TokenType2.STYLE, style);
    }
    
    /**
     * Private, so within this class it is reached only through newInstance.
     */
    private StyleValue() {
    }
    
    public static StyleValue createEmpty() {
        return new StyleValue(FontStyleKind.DEFAULT);
    }
    
    @Override
    public TokenListBase<Item<FontStyleKind>> newInstance() {
        return new StyleValue();
    }
}
