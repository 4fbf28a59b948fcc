/*
 * Reads typed style values from the computed style. Each getter looks up one property by its token
 * type and falls back to that property's default object when it is absent.
 */
package com.spire.pdf.packages;

public class PropertyReader extends ValueHolder3 {
    public PropertyReader(ComputedStyle style) {
        super(style);
    }

    public ColorSpaceValue getColorSpace() {
        return ColorSpaceValue.fromValue(getOrDefault(TokenType2.COLOR_SPACE, ArrayObject3.defaultInstance()).getValue().getValue().getValue());
    }

    public TextStyleValue getTextStyle() {
        return TextStyleValue.fromValue(getOrDefault(TokenType2.TEXT_STYLE, TextStyleProperty.createDefault()).getValue().getValue().getKeyword());
    }

    public int getMaxWidth() {
        float maxWidth = getOrDefault(TokenType2.MAX_WIDTH, NumericOperator.createDefault()).getValue().getValue().getValue();
        // Infinite widths map to Integer.MAX_VALUE; finite ones are truncated toward zero, so 12.7
        // becomes 12.
        return FloatUtil.isInfinite(maxWidth) ? Integer.MAX_VALUE : (int)maxWidth;
    }

    public float getLineHeight() {
        return getOrDefault(TokenType2.LINE_HEIGHT, NumberOperator.createEmpty()).getValue().getValue().getValue();
    }

    public BorderStyleValue getBorderStyle() {
        return BorderStyleValue.fromValue(getOrDefault(TokenType2.BORDER_STYLE, BorderStyleProperty.createDefault()).getValue().getValue().getKeyword());
    }
}
