package com.spire.pdf.packages;

/**
 * Reads and writes a counter-increment value (CounterIncrementValue) as the CSS text it is kept as.
 */
public class CounterIncrementConverter extends TextValueConverter<CounterIncrementValue> {
    public CounterIncrementConverter() {
        // Builds each value from its CSS text with the text-only constructor.
        super(CounterIncrementValue::new);
    }
}
