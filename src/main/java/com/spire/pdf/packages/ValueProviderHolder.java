/*
 * Declares one accessor that returns a value typed only as Object.
 */
package com.spire.pdf.packages;

public interface ValueProviderHolder {
    public Object getValue();
}
