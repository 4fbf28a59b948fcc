package com.spire.pdf.packages;

/**
 * A key whose curve points may be written compressed or uncompressed.
 */
public interface PropertyOwner {
    /** Sets the point format (compressed or uncompressed) by its name. */
    void setPointCompression(String style);
}
