/*
 * Wraps a long, exposing it as one label, as text and as a scaled float, with no segments.
 */
package com.spire.pdf.packages;

public class PdfIntegerObject implements ItemSource2, Describable {
    private long value;

    @Override
    public NamedProperty[] getLabels() {
        return new NamedProperty[]{ new NamedProperty(StringPool.lookup(""),
                Long.toString(value)) };
    }

    @Override
    public Attribute2[] getSegments() {
        return new Attribute2[] {};
    }

    @Override
    public String describe() {
        return Long.toString(value);
    }

    /**
     * Treats the low 32 bits as unsigned and divides by 20: 100 gives 5.0, while -1 gives
     * 4294967295 / 20, about 2.147e8.
     */
    public float getScaledValue() {
        return (value & 0xFFFFFFFFL) / 20.0F;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public PdfIntegerObject(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    public PdfIntegerObject() {
    }
}
