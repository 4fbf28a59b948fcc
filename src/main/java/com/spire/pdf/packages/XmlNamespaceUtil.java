/*
 * A checked exception that carries only a message.
 */
package com.spire.pdf.packages;

public class XmlNamespaceUtil extends Exception {

    public XmlNamespaceUtil(String message) {
        super(message);
    }
}
