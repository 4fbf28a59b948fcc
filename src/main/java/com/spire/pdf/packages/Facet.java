package com.spire.pdf.packages;

/**
 * A facet of a simple schema type (length, pattern, maxInclusive, totalDigits...): its value,
 * whether it is fixed for derived types, and which kind it is, as one bit of {@link #ALL_FLAGS}.
 */
public abstract class Facet extends AnnotatedSchemaItem {
    /** Every facet kind: length 1, minLength 2, maxLength 4, pattern 8, enumeration 16,
     *  whiteSpace 32, maxInclusive 64, maxExclusive 128, minInclusive 256, minExclusive 512,
     *  totalDigits 1024, fractionDigits 2048. */
    public static final int ALL_FLAGS = 4095;

    private String value;
    private boolean fixed;

    /** The kind of the facet, one bit of {@link #ALL_FLAGS}. */
    public abstract int getFacetKind();

    /**
     * The flags are just the facet's kind, for example 8 for a pattern. ALL_FLAGS is 4095 = 2^12 -
     * 1, with all twelve bits set.
     */
    public int getFlags() {
        return getFacetKind();
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    /**
     * Same effect as setFixed.
     */
    public void setFixedValue(boolean fixed) {
        setFixed(fixed);
    }
}
