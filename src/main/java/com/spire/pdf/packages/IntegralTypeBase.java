/*
 * Describes a schema datatype whose values are 64-bit numbers held in a long: text becomes a
 * Wrapper of Long through createSetting, and compareValues orders two such values by their
 * unsigned bits.
 */
package com.spire.pdf.packages;

/**
 * The unsignedLong schema datatype (64-bit unsigned integers, held in a long with the same
 * bits), and the base of the smaller unsigned types.
 */
public class IntegralTypeBase extends SharedSettings {

    public IntegralTypeBase() {
        this.depth = 2;
    }

    @Override
    public int getCode() {
        return 48;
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
        return VariantConverter.describeType(long.class);
    }

    @Override
    public Object createValue(String value, AbstractTextCodec format, INamespaceResolver codec) {
        // Delegates to createSetting, so both entry points parse text the same way.
        return this.createSetting(value, format, codec);
    }

    @Override
    public Object createSetting(String value, AbstractTextCodec format, INamespaceResolver codec) {
        return new Wrapper<Long>(ElementFactory2.parseUInt64(this.formatTextDefault(value)));
    }

    @Override
    public int compareValues(Object left, Object right) {
        left = unwrap(left);
        right = unwrap(right);
        if (left instanceof Long && right instanceof Long) {
            // Unsigned order: -1L (all bits set) ranks above Long.MAX_VALUE, where a signed
            // compare would rank it below.
            int c = Long.compareUnsigned(((Long) left).longValue(), ((Long) right).longValue());
            return c == 0 ? 0 : (c < 0 ? -1 : 1);
        }
        // 2 marks values that are not both Long after unwrapping, apart from the -1, 0 and 1 of an
        // ordered pair.
        return 2;
    }
}
