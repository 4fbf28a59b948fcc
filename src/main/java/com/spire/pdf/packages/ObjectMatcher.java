/*
 * A deep-cloneable test that reports whether a given value matches.
 */
package com.spire.pdf.packages;

public interface ObjectMatcher extends DeepCloneable {
   boolean matches(Object value);
}
