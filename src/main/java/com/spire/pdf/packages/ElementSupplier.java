/*
 * Single-method contract for anything that can hand out a Writable element on request.
 */
package com.spire.pdf.packages;

public interface ElementSupplier {
    Writable getElement();
}
