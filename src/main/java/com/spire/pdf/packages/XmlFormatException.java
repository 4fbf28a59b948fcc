package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

/**
 * Thrown when a style sheet cannot be compiled: an {@link XmlParseException} placed at the line and
 * position of the style sheet where the error stands.
 */
public class XmlFormatException extends XmlParseException {
    private Throwable inner;

    /**
     * The cause here is the given inner exception, handled by the superclass.
     */
    public XmlFormatException(String message, com.spire.ms.System.Exception inner, XPathNavigator source) {
        super(message, inner, source);
    }

    public XmlFormatException(Throwable inner, String sourceUri, int lineNumber, int linePosition) {
        // The message is the inner throwable's message, or empty when there is no inner throwable.
        super("", inner != null ? inner.getMessage() : "", null, lineNumber, linePosition, sourceUri);
        this.inner = inner;
    }

    @Override
    public synchronized Throwable getCause() {
        // Prefers the throwable from the position constructor; otherwise the superclass's cause.
        return inner != null ? inner : super.getCause();
    }
}
