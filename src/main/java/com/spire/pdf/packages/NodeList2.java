package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;

public abstract class NodeList2 implements IEnumerable
{
    /**
     * Returns the XmlNode2 at index i.
     */
    public XmlNode2 get(int i)
    {
        return itemAt(i);
    }

    /**
     * Returns the XmlNode2 at index i.
     */
    public abstract XmlNode2 itemAt(int i);

    /**
     * Returns the number of XmlNodes in the list.
     */
    public abstract int size();


    @Override
    public abstract IEnumerator iterator();
}
