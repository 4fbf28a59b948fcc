package com.spire.pdf.packages;

/**
 * The gYear schema datatype: a year (its first day).
 */
public class ColorHandler extends FieldHandler {
    @Override
    public int getCode() {
        return 22;
    }

    @Override
    public Object createSetting(String value, AbstractTextCodec format, INamespaceResolver codec) {
        // Accepts four or more digits with an optional minus; the suffix makes the result the
        // year's first day.
        return FieldHandler.parsePartialDate(this.formatTextDefault(value), "(-?\\d{4,})", "", "-01-01");
    }
}
