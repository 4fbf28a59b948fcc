package com.spire.pdf.packages;

/**
 * Told when an encoder starts each numbered step of its work.
 */
public interface OperationListener {
    /**
     * Called as each step begins, with that step's number.
     */
    void stepStarted(int step);
}
