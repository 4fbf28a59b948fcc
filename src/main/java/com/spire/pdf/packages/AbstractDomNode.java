package com.spire.pdf.packages;

public abstract class AbstractDomNode extends XmlNode2
{
	public AbstractDomNode nextNode;

	public AbstractDomNode getNextNode()
	{
		return this.nextNode;
	}

	public void setNextNode(AbstractDomNode paramAbstractDomNode)
	{
		this.nextNode = paramAbstractDomNode;
	}

	public AbstractDomNode(XmlDocument paramXmlDocument)
	{
		super(paramXmlDocument);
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
