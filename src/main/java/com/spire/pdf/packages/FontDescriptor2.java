/*
 * An empty interface; implementing it requires no methods.
 */
package com.spire.pdf.packages;

public interface FontDescriptor2 {
}
