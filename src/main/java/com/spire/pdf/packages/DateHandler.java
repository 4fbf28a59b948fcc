package com.spire.pdf.packages;

/**
 * The Name schema datatype: a token that is an XML name, and the base of the IDREF type.
 */
public class DateHandler extends BlockSpec {

    @Override
    public int getCode() {
        return 35;
    }

    @Override
    public int getTypeCode() {
        return 0;
    }

    @Override
    public Object createValue(String value, AbstractTextCodec format, INamespaceResolver codec) {
        // Only a valid XML name gets through; anything else fails with the rejected text as the
        // exception's message.
        if (!NameValidator.isValidName(value)) {
            throw new ArgumentException2(value);
        }
        // The text is returned exactly as given: no white space is trimmed or collapsed here.
        return value;
    }

    @Override
    public Object createSetting(String value, AbstractTextCodec format, INamespaceResolver codec) {
        // createValue runs first, so an invalid name throws before any wrapper is made; format and
        // codec are passed on but not read.
        return new Wrapper<Object>(this.createValue(value, format, codec));
    }
}
