package com.spire.pdf.packages;

/**
 * The buffer a {@link ProtocolState} creates with itself; nothing reads it yet.
 */
public class ProtocolBuffer {

    public ProtocolBuffer() {
    }
}
