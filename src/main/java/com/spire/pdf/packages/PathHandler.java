package com.spire.pdf.packages;

/**
 * The NCName schema datatype: an XML name without colons, and the base of the ID type.
 */
public class PathHandler extends DateHandler {
    @Override
    public int getCode() {
        return 36;
    }

    @Override
    public int getTypeCode() {
        return 11;
    }

    @Override
    public Object createValue(String value, AbstractTextCodec format, INamespaceResolver codec) {
        // Only values NameValidator accepts are kept, and they are returned as the same string.
        if (!NameValidator.isValid(value)) {
            throw new ArgumentException2(value);
        }
        return value;
    }
}
