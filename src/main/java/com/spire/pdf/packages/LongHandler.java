/*
 * Handles a schema value type whose text parses to a 64-bit long. createValue and createSetting
 * both pass the text through formatTextDefault, parse it, and box the result in a Wrapper.
 */
package com.spire.pdf.packages;

/**
 * The long schema datatype: 64-bit signed integers.
 */
public class LongHandler extends SharedSettings {
    public LongHandler() {
        this.depth = 2;
    }

    @Override
    public int getCode() {
        return 43;
    }

    @Override
    public int getTypeCode() {
        return 12;
    }

    @Override
    public RuntimeType2 getValueType() {
        return VariantConverter.describeType(long.class);
    }

    @Override
    public Object createValue(String value, AbstractTextCodec format, INamespaceResolver codec) {
        return this.createSetting(value, format, codec);
    }

    @Override
    public Object createSetting(String value, AbstractTextCodec format, INamespaceResolver codec) {
        return new Wrapper<Long>(ElementFactory2.parseInt64(this.formatTextDefault(value)));
    }
}
