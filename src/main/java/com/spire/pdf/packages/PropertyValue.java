package com.spire.pdf.packages;

/**
 * The identifier part of an Office Art property table entry (OfficeArtFOPTEOPID, [MS-ODRAW]
 * 2.2.8): the 14-bit property identifier, whether the operand is a blip index (fBid), and whether
 * the property has complex data after the table (fComplex).
 */
public class PropertyValue {
    private int propertyId;
    private boolean reference;
    private boolean complex;

    /** The property identifier; only its low 14 bits are kept. */
    public int getPropertyId() {
        return propertyId;
    }

    public void setId(int value) {
        propertyId = value & 0x3FFF;
    }

    /** True when the operand is a blip index (fBid). */
    public boolean isReference() {
        return reference;
    }

    public void setReference(boolean value) {
        reference = value;
    }

    /** True when the operand is the length of complex data (fComplex). */
    public boolean isComplex() {
        return complex;
    }

    public void setComplex(boolean value) {
        complex = value;
    }
}
