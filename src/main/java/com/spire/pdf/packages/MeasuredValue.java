package com.spire.pdf.packages;

// A measure read from a property modifier: its value and how the value is to be read
// (exactly, or as a positive minimum).
public class MeasuredValue {
    private MeasureRule rule;
    private PdfIntegerObject value;

    public MeasureRule getRule() {
        return rule;
    }

    public void setRule(MeasureRule rule) {
        this.rule = rule;
    }

    public PdfIntegerObject getValue() {
        return value;
    }

    public void setValue(PdfIntegerObject value) {
        this.value = value;
    }
}
