/*
 * Walks an owner node's children through first-child and next-sibling links. Because hasNext
 * itself advances, each call moves one node forward, and next only returns the node already
 * reached.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericEnumerator;

public final class NodeEnumerator2 implements IGenericEnumerator<XmlNode2>
{
  public XmlNode2 current;
  public XmlNode2 owner;
  public boolean first;

    @Override
    public void remove() {
        //do nothing
    }

    @Override
    public void reset(){
    first = true;
    current = owner.getFirstChild();
  }

    public boolean advance(){
    boolean result;
    // The first advance lands on the first child; once current becomes null it stays null.
    if( first) {
      current = owner.getFirstChild();
      first = false;
    } else if(current != null) {

        current = current.getNextSibling();
    }
    result = current != null;
    return result;
  }

    @Override
    public void dispose(){
  }

    public NodeEnumerator2(XmlNode2 owner)
  {
    this.owner =owner;
    this.current = owner.getFirstChild();
    this.first = true;
  }

    @Override
    public XmlNode2 next()
  {
    // Calling next before any advance, or after the last child, throws.
    if(first || current == null) {
      throw new IllegalStateException();
    }
    return current;
  }

    @Override
    public boolean hasNext() {
        return advance();
    }
}
