package com.spire.pdf.packages;

/**
 * The unsignedByte schema datatype (0 to 255, held in a short), a restriction of unsignedShort.
 */
public class ShortHandler extends IntHandler {
    @Override
    public int getCode() {
        return 51;
    }

    @Override
    public RuntimeType2 getValueType() {
        return VariantConverter.describeType(short.class);
    }

    @Override
    public Object createSetting(String value, AbstractTextCodec codec, INamespaceResolver namespaces) {
        // The text goes through formatTextDefault before parseByte, and the result is wrapped as a
        // Short.
        return new Wrapper<Short>(ElementFactory2.parseByte(this.formatTextDefault(value)));
    }
}
