/*
 * Builds a FontNames value from a face name, size and style.
 */
package com.spire.pdf.packages;

public interface ElementFactory {
    FontNames create(String face, int fontSize, String style);
}
