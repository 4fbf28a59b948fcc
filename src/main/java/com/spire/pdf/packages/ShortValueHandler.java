package com.spire.pdf.packages;

public class ShortValueHandler extends ValueHandler {
    @Override
    public RuntimeType2 getType() {
        return VariantConverter.describeType(short.class);
    }

    @Override
    public Wrapper createValue(String str, AbstractTextCodec ctxt, Options options) {
        return new SimpleWrapper<>(
                ElementFactory2.parseShort(normalizeText(str)));
    }

    @Override
    public int getTypeId() {
        return 45;
    }

    @Override
    public int compareValues(Object left, Object right) {
        left = unwrap(left);
        right = unwrap(right);
        if ((left instanceof Short) && (right instanceof Short)) {
            if (ObjectUtils.valuesEqual((Short) left, (Short) right)) {
                return 0;
            }
            return (((Short) left).shortValue() < ((Short) right).shortValue() ? -1 : 1);
        }

        return 2;
    }

    @Override
    public Object createObject(String str, AbstractTextCodec ctxt, Options options) {
        return createValue(str, ctxt, options);
    }
}
