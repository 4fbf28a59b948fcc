/*
 * Value type with code 49 that parses text into a Wrapper holding a Long via
 * ElementFactory2.parseUInt32, and orders two such values.
 */
package com.spire.pdf.packages;

public class UnsignedLongType extends IntegralTypeBase {
    @Override
    public Object createValue(String value, AbstractTextCodec codec, INamespaceResolver namespaces) {
        return createSetting(value, codec, namespaces);
    }

    @Override
    public Object createSetting(String value, AbstractTextCodec codec, INamespaceResolver namespaces) {
        return new Wrapper<Long>(ElementFactory2.parseUInt32(formatTextDefault(value)));
    }

    @Override
    public RuntimeType2 getValueType() {
        return VariantConverter.describeType(long.class);
    }

    @Override
    public int getCode() {
        return 49;
    }

    @Override
    public int compareValues(Object left, Object right) {
        left = unwrap(left);
        right = unwrap(right);
        if (left instanceof Long && right instanceof Long)
        {
            // Equality is tested on the full Long first. For 4294967296L against 0L, the values
            // differ and both low 32-bit parts are 0, so the masked test is false and the result
            // is 1.
            if (ObjectUtils.isEqual((Long)left, (Long)right))
                return 0;
            // orders by the low 32 bits only
            return (((Long)left) & 4294967295L) < (((Long)right) & 4294967295L) ? -1 : 1;
        } else
        {
            // Either operand not being a Long after unwrap yields 2, a value outside the -1/0/1
            // ordering results.
            return 2;
        }
    }
}
