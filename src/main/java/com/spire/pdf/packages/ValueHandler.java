/*
 * Describes the 32-bit int datatype: it reports fixed codes and int as its value type, parses text
 * into a wrapped Integer and orders two such values.
 */
package com.spire.pdf.packages;

/**
 * The int schema datatype (32-bit signed integers), and the base of the smaller integer types.
 */
public class ValueHandler extends SharedSettings {

    public ValueHandler() {
        this.depth = 2;
    }

    @Override
    public int getCode() {
        return 44;
    }

    @Override
    public int getTypeCode() {
        return 12;
    }

    @Override
    public int getFlags() {
        return bufferSize;
    }

    @Override
    public boolean isCompact() {
        return true;
    }

    @Override
    public RuntimeType2 getValueType() {
        return VariantConverter.describeType(int.class);
    }

    @Override
    public Object createValue(String value, AbstractTextCodec format, INamespaceResolver codec) {
        // Delegates to createSetting, so both entry points parse in the same way; neither uses the
        // format or the resolver.
        return this.createSetting(value, format, codec);
    }

    @Override
    public Object createSetting(String value, AbstractTextCodec format, INamespaceResolver codec) {
        // The text goes through formatTextDefault before it is parsed as a 32-bit integer.
        return new Wrapper<Integer>(ElementFactory2.parseInt32(this.formatTextDefault(value)));
    }

    @Override
    public int compareValues(Object left, Object right) {
        left = unwrap(left);
        right = unwrap(right);
        if (left instanceof Integer && right instanceof Integer) {
            int a = ((Integer) left).intValue();
            int b = ((Integer) right).intValue();
            return a == b ? 0 : (a < b ? -1 : 1);
        }
        // 2 means the operands are not both Integers after unwrapping; otherwise 3 against 7 gives
        // -1 and 7 against 7 gives 0.
        return 2;
    }
}
