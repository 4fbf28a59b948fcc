package com.spire.pdf.packages;

/**
 * Reads and writes a inset value (InsetValue) as the CSS text it is kept as.
 */
public class InsetConverter extends TextValueConverter<InsetValue> {
    public InsetConverter() {
        // Values are built from their text by the InsetValue constructor.
        super(InsetValue::new);
    }
}
