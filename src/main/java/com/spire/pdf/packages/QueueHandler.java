package com.spire.pdf.packages;

/**
 * The gYearMonth schema datatype: a month of a year (the first day of it).
 */
public class QueueHandler extends FieldHandler {
    @Override
    public int getCode() {
        return 21;
    }

    @Override
    public Object createSetting(String value, AbstractTextCodec format, INamespaceResolver codec) {
        return FieldHandler.parsePartialDate(this.formatTextDefault(value), "(-?\\d{4,}-\\d{2})", "", "-01");
    }
}
