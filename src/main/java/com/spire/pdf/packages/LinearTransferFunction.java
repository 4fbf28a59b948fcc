package com.spire.pdf.packages;

/**
 * The context a {@link ProtocolState} creates with itself; nothing reads it yet.
 */
public class LinearTransferFunction {

    public LinearTransferFunction() {
    }
}
