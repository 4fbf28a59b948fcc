package com.spire.pdf.packages;

/**
 * Reads and writes a isolation value (IsolationValue) as the CSS text it is kept as.
 */
public class IsolationConverter extends TextValueConverter<IsolationValue> {
    public IsolationConverter() {
        // Each text read is wrapped, as it stands, in a new IsolationValue.
        super(IsolationValue::new);
    }
}
