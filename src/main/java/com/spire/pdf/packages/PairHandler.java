/*
 * Turns text into a byte array: createValue passes straight to createSetting, which formats the
 * text with formatTextDefault, decodes it with ElementFactory2.decodeBinHex and wraps the bytes;
 * getValueType reports byte[].
 */
package com.spire.pdf.packages;

/**
 * The hexBinary schema datatype: binary data written as two hex digits a byte.
 */
public class PairHandler extends SharedSettings {
    public PairHandler() {
        this.depth = 2;
    }

    @Override
    public int getCode() {
        return 26;
    }

    @Override
    public int getTypeCode() {
        return 12;
    }

    @Override
    public RuntimeType2 getValueType() {
        return VariantConverter.describeType(byte[].class);
    }

    @Override
    public Object createValue(String value, AbstractTextCodec format, INamespaceResolver codec) {
        return this.createSetting(value, format, codec);
    }

    /**
     * format and codec are not read here, so the result depends only on the text.
     */
    @Override
    public Object createSetting(String value, AbstractTextCodec format, INamespaceResolver codec) {
        return new Wrapper<byte[]>(ElementFactory2.decodeBinHex(this.formatTextDefault(value)));
    }
}
