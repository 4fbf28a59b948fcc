/*
 * An empty interface: it declares no methods, so implementing it requires nothing.
 */
package com.spire.pdf.packages;

public interface ErrorMessages23AccessTag {
}
