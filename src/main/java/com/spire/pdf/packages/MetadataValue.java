/*
 * Exposes a possibly absent, possibly fixed value and its WaitHandle.
 */
package com.spire.pdf.packages;

public interface MetadataValue {

    boolean hasValue();

    boolean isFixed();

    Object getValue();

    WaitHandle getMetadata();
}
