package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericEnumerable;
import com.spire.ms.System.Collections.Generic.IGenericEnumerator;

/**
 * Nodes of a DOM read by index (.NET XmlNodeList): their count, the node at an index, and an
 * enumerator over them.
 */
public abstract class NodeCollection implements IGenericEnumerable<XmlNode2>
{
    public abstract XmlNode2 item(int index);

    public abstract int getCount();

    /**
     * Gives the same nodes that item and getCount describe.
     */
    public abstract IGenericEnumerator<XmlNode2> getEnumerator();
}
