/*
 * Wraps a color operator token and its operand tokens as a color property, and offers factories
 * for a default color setting or for one built from an AWT Color.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

import java.awt.Color;

public class ColorOperator3 extends ColorPropertyBase {

    public ColorOperator3(Token token, Token[] values) {
        super(TokenType2.COLOR_OPERATOR, token, values);
    }

    public ColorOperator3(Token token, IGenericList<Token> values) {
        super(TokenType2.COLOR_OPERATOR, token, values);
    }

    /**
     * Returns a fresh, empty instance through the private no-argument constructor.
     */
    @Override
    public TokenListBase<Annotation2> newInstance() {
        return new ColorOperator3();
    }

    private ColorOperator3() {
    }

    private ColorOperator3(ColorSetting color) {
        super(TokenType2.COLOR_OPERATOR, color);
    }

    /**
     * Both factories build the property from a ColorSetting rather than from tokens.
     */
    public static ColorOperator3 createDefault() {
        return new ColorOperator3(new ColorSetting());
    }

    public static ColorOperator3 fromColor(Color color) {
        ColorSetting setting = new ColorSetting(color);
        return new ColorOperator3(setting);
    }
}
