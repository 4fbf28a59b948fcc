package com.spire.pdf.packages;

/**
 * The identifier part of an Office Art property table entry (OfficeArtFOPTEOPID, [MS-ODRAW]
 * 2.2.8): the 14-bit property identifier, whether the operand is a blip index (fBid), and whether
 * the property has complex data after the table (fComplex); and that data, once read.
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
        // Masks to 14 bits, so 0x4186 becomes 0x0186; the top two bits of the 16-bit field are the
        // fBid and fComplex flags.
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

    private StreamContent payload;

    /** True when the property carries complex data after the table. */
    public boolean isValid() {
        // This is the same flag as isComplex: only a complex property has data after the table.
        return complex;
    }

    /** The complex data of the property, read and written after the property table. */
    public StreamContent getPayload() {
        return payload;
    }

    public void setValue(StreamContent value) {
        payload = value;
    }

    /** The form of the property's complex data, by its identifier. */
    public Kind getKind() {
        // The ids compared here are 14-bit, since setId masks them.
        switch (propertyId) {
            case 0x00C0: // gtextUNICODE
            case 0x00C5: // gtextFont
            case 0x0105: // pibName
            case 0x0187: // fillBlipName
            case 0x0380: // wzName
            case 0x0381: // wzDescription
            case 0x038D: // wzTooltip
                return Kind.KIND_TEXT;
            case 0x0104: // pib
            case 0x0186: // fillBlip
                return Kind.KIND_BITMAP;
            case 0x0145: // pVertices
            case 0x0151: // pConnectionSites
            case 0x0155: // pAdjustHandles
            case 0x0156: // pGuides
            case 0x0157: // pInscribe
            case 0x0197: // fillShadeColors
            case 0x0383: // pWrapPolygonVertices
                return Kind.KIND_PATH;
            // Segment info alone gets KIND_SHAPE; the other arrays are KIND_PATH.
            case 0x0146: // pSegmentInfo
                return Kind.KIND_SHAPE;
            default:
                // The complex data of unlisted ids is kept as raw bytes.
                return Kind.KIND_OTHER;
        }
    }

    /**
     * The forms of complex data: a null-terminated Unicode string, an embedded blip record, an
     * array of points or other fixed-size elements (IMsoArray), the path's segment array
     * (IMsoArray of MSOPATHINFO), or bytes kept as they are.
     */
    public enum Kind {
        KIND_OTHER,
        KIND_TEXT,
        KIND_BITMAP,
        KIND_PATH,
        KIND_SHAPE
    }
}
