/*
 * A single-method callback that turns a ValueSource into an Object.
 */
package com.spire.pdf.packages;

public interface ValueConverter4 {
   Object convert(ValueSource source);
}
