/*
 * Turns a boolean header flag into a FlagValue through a single method.
 */
package com.spire.pdf.packages;

public interface FlagConverter {
    FlagValue convert(boolean isHeader);
}
