package com.spire.pdf.packages;

/**
 * The double schema datatype: an IEEE double-precision number, written as a decimal or exponent
 * number or as INF, -INF or NaN.
 */
public class DoubleHandler extends SharedSettings {
    public DoubleHandler() {
        this.depth = 2;
    }

    @Override
    public int getCode() {
        return 16;
    }

    @Override
    public int getTypeCode() {
        return 12;
    }

    @Override
    public RuntimeType2 getValueType() {
        return VariantConverter.describeType(double.class);
    }

    @Override
    public Object createValue(String value, AbstractTextCodec format, INamespaceResolver codec) {
        // Gives exactly what createSetting gives.
        return this.createSetting(value, format, codec);
    }

    @Override
    public Object createSetting(String value, AbstractTextCodec format, INamespaceResolver codec) {
        // The text goes through formatTextDefault before parsing, so INF, -INF and NaN reach
        // parseDouble in that form; the result is boxed in a Wrapper.
        return new Wrapper<Double>(ElementFactory2.parseDouble(this.formatTextDefault(value)));
    }
}
