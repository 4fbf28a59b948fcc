package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

/**
 * A source that hands out an XPath navigator over its content.
 */
public interface Navigable {
    /**
     * Hands out a navigator over this source's content for XPath queries.
     */
    XPathNavigator createNavigator();
}
