package com.spire.pdf.packages;

/**
 * A constraining facet of an XML schema simple type restriction ({@code <xs:length>},
 * {@code <xs:enumeration>}, ...): its value and whether it is fixed. {@link #getFlags()} gives the
 * facet's kind as a flag: length 1, minLength 2, maxLength 4, pattern 8, enumeration 16,
 * whiteSpace 32, maxInclusive 64, maxExclusive 128, minInclusive 256, minExclusive 512,
 * totalDigits 1024, fractionDigits 2048.
 */
public abstract class XmlSchemaFacetBase extends AnnotatedSchemaItem {
    /**
     * Kept as the schema text; null until set, and nothing here parses or checks it.
     */
    private String value;
    /**
     * False until set.
     */
    private boolean fixed;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean value) {
        fixed = value;
    }

    /** The facet's kind, as a flag. */
    public abstract int getFlags();
}
