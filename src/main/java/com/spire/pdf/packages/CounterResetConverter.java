package com.spire.pdf.packages;

/**
 * Reads and writes a counter-reset value (CounterResetValue) as the CSS text it is kept as.
 */
public class CounterResetConverter extends TextValueConverter<CounterResetValue> {
    public CounterResetConverter() {
        // Each value is made from its CSS text alone.
        super(CounterResetValue::new);
    }
}
