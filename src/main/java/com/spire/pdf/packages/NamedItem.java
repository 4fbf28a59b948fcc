/*
 * Extends ItemBase with a label() accessor that returns a string.
 */
package com.spire.pdf.packages;

public interface NamedItem extends ItemBase {
    String label();
}
