/*
 * Declares a three-step lifecycle contract: start, reset and finish.
 */
package com.spire.pdf.packages;

public interface Finishable {
    void start();

    void reset();

    void finish();
}
