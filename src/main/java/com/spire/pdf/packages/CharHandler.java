/*
 * Turns schema text into a wrapped FixedDecimal and compares such values. createValue hands off to
 * createSetting, which passes the text through formatTextDefault, parses it with parseNumber and
 * wraps the number. compareValues unwraps both sides before comparing.
 */
package com.spire.pdf.packages;

/**
 * The decimal schema datatype: decimal numbers, and the base of the integer types.
 */
public class CharHandler extends SharedSettings {
    public CharHandler() {
        this.depth = 2;
    }

    @Override
    public int getCode() {
        return 14;
    }

    @Override
    public int getTypeCode() {
        return 12;
    }

    @Override
    public RuntimeType2 getValueType() {
        return VariantConverter.describeType(FixedDecimal.class);
    }

    @Override
    public Object createValue(String value, AbstractTextCodec format, INamespaceResolver codec) {
        return this.createSetting(value, format, codec);
    }

    @Override
    public Object createSetting(String value, AbstractTextCodec format, INamespaceResolver codec) {
        return new Wrapper<FixedDecimal>(this.parseNumber(this.formatTextDefault(value)));
    }

    /** The number the text writes; the integer types check its range and form. */
    public FixedDecimal parseNumber(String text) {
        return ElementFactory2.parseDecimal(text);
    }

    @Override
    public int compareValues(Object left, Object right) {
        left = unwrap(left);
        right = unwrap(right);
        if (left instanceof FixedDecimal && right instanceof FixedDecimal) {
            // Any sign of the raw comparison is narrowed to -1, 0 or 1. If either side is not a
            // FixedDecimal after unwrapping, such as a decimal against a string, the result is 2.
            int result = FixedDecimal.compareValues((FixedDecimal) left, (FixedDecimal) right);
            return result < 0 ? -1 : (result > 0 ? 1 : 0);
        }
        return 2;
    }
}
