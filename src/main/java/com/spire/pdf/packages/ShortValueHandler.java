/*
 * A ValueHandler for short values. It reports its type through VariantConverter, identifies itself
 * with code 45, parses text into a Wrapper<Short>, and orders two shorts. createValue and
 * createSetting produce identical results.
 */
package com.spire.pdf.packages;

public class ShortValueHandler extends ValueHandler {
    @Override
    public RuntimeType2 getValueType() {
        return VariantConverter.describeType(short.class);
    }

    @Override
    public Object createSetting(String str, AbstractTextCodec ctxt, INamespaceResolver options) {
        // The text goes through formatTextDefault before parseInt16 converts it.
        return new Wrapper<Short>(
                ElementFactory2.parseInt16(formatTextDefault(str)));
    }

    @Override
    public int getCode() {
        return 45;
    }

    @Override
    public int compareValues(Object left, Object right) {
        // Unwrapping first lets a Wrapper<Short> compare against a raw Short.
        left = unwrap(left);
        right = unwrap(right);
        if ((left instanceof Short) && (right instanceof Short)) {
            if (ObjectUtils.valuesEqual((Short) left, (Short) right)) {
                return 0;
            }
            // Compares the primitive values, so 3 against 7 gives -1 and 7 against 3 gives 1.
            return (((Short) left).shortValue() < ((Short) right).shortValue() ? -1 : 1);
        }

        // Returns 2, outside the -1/0/1 range, when either side is not a Short after unwrapping,
        // which marks the pair as not comparable.
        return 2;
    }

    @Override
    public Object createValue(String str, AbstractTextCodec ctxt, INamespaceResolver options) {
        return createSetting(str, ctxt, options);
    }
}
