/*
 * Source that can open a stream and return it as a slice.
 */
package com.spire.pdf.packages;

public interface StreamSource {
    StreamSlice openStream();
}
