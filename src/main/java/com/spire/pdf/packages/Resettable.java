/*
 * Declares a single no-argument reset method for implementing types to provide.
 */
package com.spire.pdf.packages;

public interface Resettable {
    void reset();
}
