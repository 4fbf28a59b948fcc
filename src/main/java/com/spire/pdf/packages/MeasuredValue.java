package com.spire.pdf.packages;

// A measure read from a property modifier: its value and how the value is to be read
// (exactly, or as a positive minimum).
public class MeasuredValue implements ItemSource2 {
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

    /** True when the measure is exact (the absolute rule), not a minimum. */
    public boolean isFixed() {
        // A null rule counts as not fixed.
        return rule == MeasureRule.ABSOLUTE;
    }

    /**
     * Writes an exact measure, in points, as the height of the element (a row writes a minimum
     * height itself).
     */
    public void writeTo(ElementNode parent) {
        // Nothing is written for a minimum or when no value has been set.
        if (value != null && isFixed()) {
            // The integer is converted by BorderWidthUtil before it becomes the height attribute.
            parent.addAttribute(new Attribute2("height", BorderWidthUtil.convert(value.getValue())));
        }
    }

    @Override
    public Attribute2[] getSegments() {
        return new Attribute2[] {
                new Attribute2(LabelStrings.getString(""), rule),
        };
    }

    @Override
    public NamedProperty[] getLabels() {
        return new NamedProperty[] {
                new NamedProperty(LabelStrings.getString(""), value),
        };
    }
}
