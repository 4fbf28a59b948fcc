/*
 * A schema datatype whose values are strings: createValue and createSetting both pass the text
 * through formatTextDefault and wrap the result, and the reported value type is String.
 */
package com.spire.pdf.packages;

/**
 * The anyURI schema datatype: a URI reference, kept as its text.
 */
public class RowHandler extends SharedSettings {
    public RowHandler() {
        this.depth = 2;
    }

    @Override
    public int getCode() {
        return 28;
    }

    @Override
    public int getTypeCode() {
        return 12;
    }

    @Override
    public RuntimeType2 getValueType() {
        return VariantConverter.describeType(String.class);
    }

    @Override
    public Object createValue(String value, AbstractTextCodec format, INamespaceResolver codec) {
        // Goes through createSetting, so both entry points give the same wrapped value.
        return this.createSetting(value, format, codec);
    }

    @Override
    public Object createSetting(String value, AbstractTextCodec format, INamespaceResolver codec) {
        return new Wrapper<String>(this.formatTextDefault(value));
    }
}
