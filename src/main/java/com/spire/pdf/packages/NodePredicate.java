package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

/**
 * Decides whether a node, read with the given namespace resolver, passes a filter.
 */
public interface NodePredicate {
	/**
	 * The resolver maps the test's prefixes; the navigator's current node is the one tested.
	 */
	boolean matches(INamespaceResolver resolver, XPathNavigator node);
}
