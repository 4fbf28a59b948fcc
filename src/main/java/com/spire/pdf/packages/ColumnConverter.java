package com.spire.pdf.packages;

/**
 * Reads and writes a columns value (ColumnValue) as the CSS text it is kept as.
 */
public class ColumnConverter extends TextValueConverter<ColumnValue> {
    public ColumnConverter() {
        // Each text is wrapped by ColumnValue.of, and nothing here checks it.
        super(ColumnValue::of);
    }
}
