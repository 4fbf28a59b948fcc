/*
 * Contract for decoding a byte array and exposing a name and data.
 */
package com.spire.pdf.packages;

public interface Codec {
    byte[] decode(byte[] data) throws XmlNamespaceUtil;

    String getName();

    byte[] getData();

}
