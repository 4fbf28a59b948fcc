package com.spire.pdf.packages;

/**
 * A source of image pixels that may hold resources (ImageSurfaceWrapper is one): a subclass frees
 * what it holds in {@link #releaseResources}, then calls this one.
 */
public abstract class SurfaceBase {
    /** Frees what the source holds; the base holds nothing. */
    public void releaseResources() {
    }
}
