/*
 * Declares one factory method that builds a ChildLink from a stream, options and two integers.
 */
package com.spire.pdf.packages;

public interface FilterFactory2 {
    ChildLink createFilter(StreamHandler stream, Options config, int horizontal, int vertical);
}
