package com.spire.pdf.packages;

public class UnsignedLongType extends IntegralTypeBase {
    @Override
    public Object parseObject(String value, AbstractTextCodec codec, INamespaceResolver namespaces) {
        return parse(value, codec, namespaces);
    }

    @Override
    public ParsedValue parse(String value, AbstractTextCodec codec, INamespaceResolver namespaces) {
        return new Wrapper<>(ElementFactory2.create(decodeLong(value)));
    }

    @Override
    public RuntimeType2 getJavaType() {
        return VariantConverter.describeType(long.class);
    }

    @Override
    public int getTypeId() {
        return 49;
    }

    @Override
    public int compare(Object left, Object right) {
        left = normalizeValue(left);
        right = normalizeValue(right);
        if (left instanceof Long && right instanceof Long)
        {
            if (ObjectUtils.isEqual((Long)left, (Long)right))
                return 0;
            // orders by the low 32 bits only
            return (((Long)left) & 4294967295L) < (((Long)right) & 4294967295L) ? -1 : 1;
        } else
        {
            return 2;
        }
    }
}
