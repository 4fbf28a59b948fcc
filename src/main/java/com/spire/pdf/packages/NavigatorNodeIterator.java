package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

public class NavigatorNodeIterator  extends NodeIteratorBase {
    /**
     * Implements a means of iterating an arbitrary XPath selection using
     * an XPathNavigator.
     */

    @Override
    public XPathNodeIterator deepClone() {
        // Deep clone passes true to the copy constructor.
        return new NavigatorNodeIterator(this, true);
    }

    // The copy is always deep, whatever the flag says.
    public NavigatorNodeIterator(NavigatorNodeIterator iter, boolean deep) {
        // The deep argument is ignored and true is always passed on.
        super(iter, true);
    }

    public NavigatorNodeIterator(EvaluationContext context) {
        super(context);
    }

    @Override
    public boolean moveNextCore() {
        // Position 0 means iteration has not yet started.
        if (getCurrentPosition() == 0) return true;
        return false;
    }

    @Override
    public XPathNavigator getCurrent() {
        // Returns null until the first node is reached.
        return  (getCurrentPosition() == 0) ? null : current;
    }

    public NavigatorNodeIterator(XPathNavigator navigator, INamespaceResolver nsResolver) {
        super(navigator, nsResolver);
    }
}
