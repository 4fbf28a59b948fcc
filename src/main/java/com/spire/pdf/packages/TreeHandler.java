package com.spire.pdf.packages;

/**
 * The yearMonthDuration datatype of the XQuery types: a duration of years and months only.
 */
public class TreeHandler extends PointHandler {
    @Override
    public int getCode() {
        return 53;
    }

    @Override
    public Object createSetting(String value, AbstractTextCodec format, INamespaceResolver codec) {
        String text = this.formatTextDefault(value);
        // Only years then months are accepted, each optional, with an optional leading minus. For
        // example, P1Y2M and -P3M both pass.
        if (!text.matches("-?P(\\d+Y)?(\\d+M)?")) {
            throw new FormatException2(text);
        }
        return super.createSetting(text, format, codec);
    }
}
