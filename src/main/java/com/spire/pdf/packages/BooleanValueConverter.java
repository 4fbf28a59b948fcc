package com.spire.pdf.packages;

/**
 * The gMonth schema datatype: a month, set on its first day in the year 1904.
 */
public class BooleanValueConverter extends FieldHandler {
    @Override
    public int getCode() {
        return 25;
    }

    @Override
    public Object createSetting(String value, AbstractTextCodec format, INamespaceResolver codec) {
        // Only the "--MM" form matches; for example, "--05" becomes 1904-05-01.
        return FieldHandler.parsePartialDate(this.formatTextDefault(value), "--(\\d{2})", "1904-", "-01");
    }
}
