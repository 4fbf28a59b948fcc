package com.aspose.email.internal.xml;

import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

/// <summary>
/// An XML document that compiles XPath filters to test its nodes with.
/// </summary>
public class XmlFilterDocument extends XmlDocument {
    public XmlFilterDocument() {
    }

    public XmlFilterExpression compile(String expression) {
        try {
            // Passing this document lets selectQuery() run the same text against it. A compile
            // error becomes IllegalArgumentException.
            return new XmlFilterExpression(expression, XPathFactory.newInstance().newXPath().compile(expression), this);
        } catch (XPathExpressionException e) {
            throw new IllegalArgumentException("'" + expression + "' has an invalid token.", e);
        }
    }
}
