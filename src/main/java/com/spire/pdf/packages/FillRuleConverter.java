package com.spire.pdf.packages;

/**
 * Reads and writes a fill-rule value (FillRuleValue) as the CSS text it is kept as.
 */
public class FillRuleConverter extends TextValueConverter<FillRuleValue> {
    public FillRuleConverter() {
        // Each text read becomes a new FillRuleValue holding it as written.
        super(FillRuleValue::new);
    }
}
