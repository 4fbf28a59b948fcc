/*
 * Handles the IDREFS schema datatype (code 38): a value is split into names by the base class's
 * splitValues, and each name is checked by NameValidator. The resulting array is returned as is by
 * createValue, or wrapped for createSetting.
 */
package com.spire.pdf.packages;

/**
 * The IDREFS schema datatype: a whitespace-separated list of IDREF names.
 */
public class UriHandler extends StringTypeHandler {
    @Override
    public int getCode() {
        return 38;
    }

    @Override
    public int getTypeCode() {
        return 3;
    }

    @Override
    public int getLimit() {
        return 1;
    }

    @Override
    public RuntimeType2 getValueType() {
        return VariantConverter.describeType(String[].class);
    }

    @Override
    public Object createValue(String value, AbstractTextCodec format, INamespaceResolver codec) {
        return this.readNames(value, format);
    }

    @Override
    public Object createSetting(String value, AbstractTextCodec format, INamespaceResolver codec) {
        return new Wrapper<String[]>(this.readNames(value, format));
    }

    /**
     * Throws ArgumentException2 carrying the first name that fails, so a list is accepted only
     * when every name in it is valid.
     */
    private String[] readNames(String value, AbstractTextCodec format) {
        String[] names = this.splitValues(value, format);
        for (int i = 0; i < names.length; i++) {
            if (!NameValidator.isValid(names[i])) {
                throw new ArgumentException2(names[i]);
            }
        }
        return names;
    }
}
