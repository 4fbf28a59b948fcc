/*
 * Abstract base that keeps a source header, exposes that header's identifier, and leaves encoder
 * creation to subclasses.
 */
package com.spire.pdf.packages;

public abstract class InputSource {
    private final SourceHeader context;

    public AlgorithmId getContext() {
        return this.context.getIdentifier();
    }

    public InputSource(SourceHeader algorithmIdentifier) {
        this.context = algorithmIdentifier;
    }

    public abstract PropertyHolder2 createEncoder();
}
