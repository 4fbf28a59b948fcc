package com.spire.pdf.packages;

/**
 * Reads and writes a order value (OrderValue) as the CSS text it is kept as.
 */
public class OrderConverter extends TextValueConverter<OrderValue> {
    public OrderConverter() {
        // Each text read becomes an OrderValue through its string constructor.
        super(OrderValue::new);
    }
}
