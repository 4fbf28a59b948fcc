package com.aspose.email.internal.xml;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;

/**
 * A compiled XPath filter; a node passes when the expression is true for it.
 */
public class XmlFilterExpression {
    private final String text;
    private final XPathExpression expression;
    private final XmlDocument source;

    public XmlFilterExpression(String text, XPathExpression expression) {
        // Without a source document, selectQuery() always returns null.
        this(text, expression, null);
    }

    /** A filter compiled on a document: {@link #selectQuery()} finds the node it names there. */
    public XmlFilterExpression(String text, XPathExpression expression, XmlDocument source) {
        this.text = text;
        this.expression = expression;
        this.source = source;
    }

    /** The first node of the document the filter was compiled on that the expression selects, or null. */
    public QueryNode selectQuery() {
        // Evaluates the text again, not the compiled expression, with no namespace context.
        return source == null ? null : source.selectSingleNode(text);
    }

    public String getText() {
        return text;
    }

    public XPathExpression getExpression() {
        return expression;
    }

    public boolean matches(org.w3c.dom.Node node) {
        try {
            // The XPath boolean() rules apply: a non-empty node-set, a non-zero number or a
            // non-empty string is true.
            return (Boolean) expression.evaluate(node, XPathConstants.BOOLEAN);
        } catch (XPathExpressionException e) {
            throw new com.aspose.email.system.exceptions.InvalidOperationException("The filter '" + text + "' cannot be evaluated.", e);
        }
    }

    @Override
    public String toString() {
        return text;
    }
}
