package com.spire.pdf.packages;

/**
 * A selector: tells whether an object (a certificate, a CRL, a store...) is one it looks for.
 */
public interface KeyMaterial extends Cloneable {

    boolean matches(Object obj);

    /**
     * Cloneable alone leaves clone protected; declaring it here lets callers copy a selector.
     */
    Object clone();
}
