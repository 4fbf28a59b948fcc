package com.spire.pdf.packages;

/**
 * Reads and writes a quotes value (QuotesValue) as the CSS text it is kept as.
 */
public class QuotesConverter extends TextValueConverter<QuotesValue> {
    public QuotesConverter() {
        super(QuotesValue::new);
    }
}
