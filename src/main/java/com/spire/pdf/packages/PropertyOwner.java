package com.spire.pdf.packages;

/**
 * A key whose curve points may be written compressed or uncompressed.
 */
public interface PropertyOwner {
    /** Sets the point format by name: "UNCOMPRESSED" writes both coordinates, any other name compresses. */
    void setPointCompression(String style);
}
