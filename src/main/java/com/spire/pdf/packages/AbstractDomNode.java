/*
 * Sibling navigation for DOM nodes kept in a singly linked chain: each node stores only its next
 * node, so the previous sibling is found by walking forward from the parent's first child.
 */
package com.spire.pdf.packages;

public abstract class AbstractDomNode extends XmlNode2
{
	public XmlNode2 nextNode;

	@Override
	public XmlNode2 getNextSibling()
	{
		// The parent's last child yields null even when nextNode is set.
		if ((getParentNode() == null) || (getParentNode().getLastChild() == this))
		{
			return null;
		}
		return this.nextNode;
	}

	public XmlNode2 getNextNode()
	{
		return this.nextNode;
	}

	public void setNextNode(XmlNode2 paramAbstractDomNode)
	{
		this.nextNode = paramAbstractDomNode;
	}

	public AbstractDomNode(XmlDocument paramXmlDocument)
	{
		super(paramXmlDocument);
	}

	@Override
	public XmlNode2 getPreviousSibling()
	{
		if (getParentNode() == null)
		{
			return null;
		}
		XmlNode2 localXmlNode3 = getParentNode().getFirstChild();
		if (localXmlNode3 == this)
		{
			return null;
		}
		// Linear in the node's position; returns null if this node is never reached from the
		// parent's first child.
		do
		{
			if (localXmlNode3.getNextSibling() == this)
			{
				return localXmlNode3;
			}
		} while ((localXmlNode3 = localXmlNode3.getNextSibling()) != null);
		return null;
	}

  public boolean isInDocument() {
    XmlNode2 n = getParentNode();
    if (n == null)
      return false;
    while (n != null) {
      // node type 9 is the document node
      if (n.getNodeType() == ItemType2.DOCUMENT)
        return true;
      n = n.getParentNode();
    }
    return false;
  }
}
