package com.spire.pdf.packages;

/**
 * Reads and writes a filter value (FilterValue) as the CSS text it is kept as.
 */
public class FilterConverter extends TextValueConverter<FilterValue> {
    public FilterConverter() {
        // Each text read becomes a FilterValue through its factory method.
        super(FilterValue::of);
    }
}
