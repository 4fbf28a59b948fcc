package com.spire.pdf.packages;

/**
 * An object that holds resources to release once it is no longer used.
 */
public interface Disposable {
    /**
     * Called once the object is no longer used, to release what it holds.
     */
    void dispose();
}
