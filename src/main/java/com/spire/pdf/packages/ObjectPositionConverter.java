package com.spire.pdf.packages;

/**
 * Reads and writes a object-position value (ObjectPositionValue) as the CSS text it is kept as.
 */
public class ObjectPositionConverter extends TextValueConverter<ObjectPositionValue> {
    public ObjectPositionConverter() {
        // Each value read wraps its CSS text unchanged in a new ObjectPositionValue.
        super(ObjectPositionValue::new);
    }
}
