package com.spire.pdf.packages;

/**
 * Reads and writes a orphans value (OrphansValue) as the CSS text it is kept as.
 */
public class OrphansConverter extends TextValueConverter<OrphansValue> {
    public OrphansConverter() {
        // Each text read becomes an OrphansValue through its string constructor.
        super(OrphansValue::new);
    }
}
