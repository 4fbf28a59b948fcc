package com.spire.pdf.packages;

/**
 * A listener of a {@link DsaCore}: called when the key pair has been made.
 */
public interface SpruSbClosure2 {
    void onEvent(Object src, DsaEvent event);
}
