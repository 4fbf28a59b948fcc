package com.spire.pdf.packages;

/**
 * A listener of a {@link DsaCore}: called when the key pair has been made.
 */
public interface KeyGeneratedListener {
    /**
     * The sender comes as a plain Object, so listeners cast it themselves.
     */
    void onEvent(Object src, DsaEvent event);
}
