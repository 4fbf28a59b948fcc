package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

/**
 * Thrown when an XSLT transformation fails; keeps the source node being processed and names its
 * document in the message where known.
 */
public class XsltException extends RuntimeException {
    private final String sourceUri;

    public XsltException(String message, Throwable inner) {
        super(message, inner);
        // No node, so no source URI.
        this.sourceUri = null;
    }

    public XsltException(String message, Throwable inner, XPathNavigator node) {
        super(withSource(message, node), inner);
        // Null when no node is given; it can also be null or empty from the node itself.
        this.sourceUri = node == null ? null : node.getBaseURI();
    }

    /** The base URI of the document being transformed when the error arose, or null. */
    public String getSourceUri() {
        return sourceUri;
    }

    private static String withSource(String message, XPathNavigator node) {
        String uri = node == null ? null : node.getBaseURI();
        // A null or empty URI adds nothing. Example: "x" with "a.xml" becomes "x (a.xml)".
        if (uri == null || uri.length() == 0) {
            return message;
        }
        return message + " (" + uri + ")";
    }
}
