/*
 * Wraps a DocumentNavigator built in the constructor from the codec, namespace, attribute and
 * declaration entries and table given; createNavigator returns that navigator's deepClone result.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Xml.XPathNavigator;

public class TableNavigable implements Navigable {

    private XPathNavigator navigator;

    @Override
    public XPathNavigator createNavigator() {
            return navigator.deepClone();
    }

    public TableNavigable(AbstractTextCodec ctx, NamespaceEntry2[] namespaces, AttributeEntry[] attrs , NamespaceDeclEntry[] elems, Hashtable hashtable) {


        navigator = new DocumentNavigator(this, ctx, namespaces, attrs, elems, hashtable);
    }



}
