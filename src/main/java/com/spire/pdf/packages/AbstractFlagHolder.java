/*
 * Abstract Chunk base that keeps a single boolean flag, false until setEnabled changes it and read
 * back through isEnabled.
 */
package com.spire.pdf.packages;

public abstract class AbstractFlagHolder implements Chunk {
    private boolean zone;
    public static final byte HEADER_BYTE = 33;

    public void setEnabled(boolean enabled) {
        this.zone = enabled;
    }

    public boolean isEnabled() {
        return this.zone;
    }
}
