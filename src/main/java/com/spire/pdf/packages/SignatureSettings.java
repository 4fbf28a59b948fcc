/*
 * An empty interface: implementing it requires no methods and adds no behaviour.
 */
package com.spire.pdf.packages;

public interface SignatureSettings {
}
