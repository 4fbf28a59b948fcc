package com.spire.pdf.packages;

/**
 * The gMonthDay schema datatype: a day of a month, set in the leap year 1904 so that February 29 is one.
 */
public class CellHandler extends FieldHandler {
    @Override
    public int getCode() {
        return 23;
    }

    @Override
    public Object createSetting(String value, AbstractTextCodec format, INamespaceResolver codec) {
        // The two-digit month and day after the leading dashes are placed in 1904, a leap year, so
        // --02-29 is accepted.
        return FieldHandler.parsePartialDate(this.formatTextDefault(value), "--(\\d{2}-\\d{2})", "1904-", "");
    }
}
