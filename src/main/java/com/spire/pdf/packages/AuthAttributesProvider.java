package com.spire.pdf.packages;

/**
 * Gives the authenticated attributes of CMS authenticated data (RFC 5652, 9.1), which a
 * recipient's MAC covers in place of the content.
 */
public interface AuthAttributesProvider {
    ArrayDecoder getStream();
}
