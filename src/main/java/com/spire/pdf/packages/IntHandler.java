package com.spire.pdf.packages;

/**
 * The unsignedShort schema datatype (0 to 65535, held in an int), a restriction of unsignedInt
 * and the base of unsignedByte.
 */
public class IntHandler extends UnsignedLongType {
    @Override
    public int getCode() {
        // The number this datatype reports as its code; other datatypes report their own.
        return 50;
    }

    @Override
    public RuntimeType2 getValueType() {
        return VariantConverter.describeType(int.class);
    }

    @Override
    public Object createValue(String value, AbstractTextCodec codec, INamespaceResolver namespaces) {
        // A value and a setting are built the same way, so both paths go through createSetting.
        return this.createSetting(value, codec, namespaces);
    }

    @Override
    public Object createSetting(String value, AbstractTextCodec codec, INamespaceResolver namespaces) {
        // The text gets the default formatting before parsing, and the 16-bit result is boxed as
        // an Integer.
        return new Wrapper<Integer>(ElementFactory2.parseUInt16(this.formatTextDefault(value)));
    }
}
