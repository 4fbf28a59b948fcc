/*
 * Parses text into a DateTime using an exact format and orders two DateTime values; createValue
 * and createSetting return the same parsed result.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;
import com.spire.pdf.graphics.PdfStringLayouter;

public class DateTimeHandler extends SharedSettings {
    @Override
    public int getCode() {
        return 20;
    }

    @Override
    public int getDepth() {
        return 1;
    }

    @Override
    public int getTypeCode() {
        return 0;
    }

    public DateTimeHandler() {
        this.depth = 2;
    }

    @Override
    public Object createSetting(final String text, final AbstractTextCodec context, final INamespaceResolver options) {
        // The text first goes through formatTextDefault and is then parsed strictly against the
        // format from PdfStringLayouter.getDefaultFormat, with no format provider.
        return DateTime.parseExact(this.formatTextDefault(text), PdfStringLayouter.getDefaultFormat(""), null);
    }

    @Override
    public int getFlags() {
        return this.maskValue;
    }

    @Override
    public RuntimeType2 getValueType() {
        return VariantConverter.describeType(DateTime.class);
    }

    @Override
    public Object createValue(final String text, final AbstractTextCodec context, final INamespaceResolver options) {
        return this.createSetting(text, context, options);
    }

    @Override
    public int compareValues(final Object first, final Object second) {
        if (first instanceof DateTime && second instanceof DateTime) {
            final int compare = DateTime.compare(((DateTime)first).Clone(), ((DateTime)second).Clone());
            // The raw comparison is clamped to -1, 0 or 1, so a compare result of 7 would be
            // reported as 1.
            if (compare < 0) {
                return -1;
            }
            if (compare > 0) {
                return 1;
            }
            return 0;
        }
        // 2 lies outside the -1..1 ordering range and is returned whenever either argument, null
        // included, is not a DateTime.
        return 2;
    }
}
