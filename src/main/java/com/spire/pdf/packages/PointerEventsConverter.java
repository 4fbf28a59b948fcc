package com.spire.pdf.packages;

/**
 * Reads and writes a pointer-events value (PointerEventsValue) as the CSS text it is kept as.
 */
public class PointerEventsConverter extends TextValueConverter<PointerEventsValue> {
    public PointerEventsConverter() {
        // Values are built from their text through the PointerEventsValue constructor.
        super(PointerEventsValue::new);
    }
}
