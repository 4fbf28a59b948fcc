/*
 * Walker whose two visit methods have empty bodies, so calling either one does nothing with the
 * iterator, navigator or filter passed in.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

public class XPathWalker
{
    
    public void visitNodes(final XPathNodeIterator pEnt, final XPathNavigator pNode, final NodeFilter pCM)
    {
    }
    
    public void visitNavigator(final XPathNavigator pNode)
    {
    }
}
