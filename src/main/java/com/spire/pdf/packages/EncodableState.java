package com.spire.pdf.packages;

/**
 * A digest whose running state can be saved as bytes, to be restored in a new instance later.
 */
public interface EncodableState {
    /**
     * The saved state, from which a new instance can resume.
     */
    byte[] getEncodedState();
}
