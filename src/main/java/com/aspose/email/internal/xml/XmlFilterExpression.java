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

    public XmlFilterExpression(String text, XPathExpression expression) {
        this.text = text;
        this.expression = expression;
    }

    public String getText() {
        return text;
    }

    public XPathExpression getExpression() {
        return expression;
    }

    public boolean matches(org.w3c.dom.Node node) {
        try {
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
