/*
 * Exposes a single XmlNode2 node from whatever implements it.
 */
package com.spire.pdf.packages;

public interface StreamProvider {
   XmlNode2 getNode();
}
