/*
 * Parses text into a boxed float held in a Wrapper and puts two such values in order. Both
 * creation methods go through createSetting, and compareValues unwraps its arguments before
 * comparing them.
 */
package com.spire.pdf.packages;

/**
 * The float schema datatype: 32-bit floating point numbers.
 */
public class UrlHandler extends SharedSettings {
    public UrlHandler() {
        this.depth = 2;
    }

    @Override
    public int getCode() {
        return 15;
    }

    @Override
    public int getTypeCode() {
        return 12;
    }

    @Override
    public RuntimeType2 getValueType() {
        return VariantConverter.describeType(float.class);
    }

    @Override
    public Object createValue(String value, AbstractTextCodec format, INamespaceResolver codec) {
        return this.createSetting(value, format, codec);
    }

    @Override
    public Object createSetting(String value, AbstractTextCodec format, INamespaceResolver codec) {
        // The text goes through formatTextDefault before parseSingle, and the result comes back
        // inside a Wrapper rather than as a bare Float.
        return new Wrapper<Float>(ElementFactory2.parseSingle(this.formatTextDefault(value)));
    }

    @Override
    public int compareValues(Object left, Object right) {
        left = unwrap(left);
        right = unwrap(right);
        if (left instanceof Float && right instanceof Float) {
            int result = Float.compare((Float) left, (Float) right);
            // Float.compare puts NaN above every other value and -0.0 below 0.0. Its result is
            // folded to -1, 0 or 1, so compareValues(2.5f, NaN) gives -1.
            return result < 0 ? -1 : (result > 0 ? 1 : 0);
        }
        // When either side is not a Float after unwrapping, the result is 2, which lies outside
        // the -1..1 range of an ordered pair.
        return 2;
    }
}
