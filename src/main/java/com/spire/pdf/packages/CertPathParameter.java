package com.spire.pdf.packages;

/**
 * A selection rule over the objects of a store (certificates, CRLs): {@link #match(Object)} tells
 * whether an object is selected. Rules are copied with {@link #clone()}.
 */
public interface CertPathParameter extends Cloneable {
    /**
     * True when this rule selects obj.
     */
    boolean match(Object obj);

    /**
     * Declared here so clone() is public through the interface; Object's own clone() is protected.
     */
    Object clone();
}
