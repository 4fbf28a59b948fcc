package com.spire.pdf.packages;

/**
 * Reads and writes a tab-size value (TabSizeValue) as the CSS text it is kept as.
 */
public class TabSizeConverter extends TextValueConverter<TabSizeValue> {
    public TabSizeConverter() {
        // Each text read becomes a TabSizeValue through its one-string constructor.
        super(TabSizeValue::new);
    }
}
