package com.spire.pdf.packages;

/**
 * The string schema datatype: any character string, its white space kept as written. The first
 * commit named it PropertyInfo (the base of normalizedString and base64Binary), a name the
 * reflection property holds.
 */
public class PropertyInfoString extends SharedSettings {
    @Override
    public int getCode() {
        return 12;
    }

    @Override
    public int getTypeCode() {
        return 0;
    }

    @Override
    public RuntimeType2 getValueType() {
        // Values of this datatype are held as Java strings.
        return VariantConverter.describeType(String.class);
    }
}
