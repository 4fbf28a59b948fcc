package com.spire.pdf.packages;

/**
 * The ID schema datatype: an NCName that names one element of the document.
 */
public class StringValueHandler extends PathHandler {
    @Override
    public int getCode() {
        return 37;
    }

    @Override
    public int getTypeCode() {
        return 1;
    }

    @Override
    public RuntimeType2 getValueType() {
        // Values of this datatype are held as Java strings.
        return VariantConverter.describeType(String.class);
    }
}
