package com.spire.pdf.packages;

/**
 * The base of the DOM's character-data nodes (a comment): the data the node holds. A subclass gives
 * the node's kind, name and copy as getType, getTitle and getChild, which the node's own members
 * hand on to.
 */
public abstract class DataObjectBase extends AbstractDomNode
{
    private final String data;

    public DataObjectBase(String data, XmlDocument document)
    {
        super(document);
        // Null data is stored as empty, so getData and getNodeValue never return null.
        this.data = data == null ? "" : data;
    }

    public String getData()
    {
        return this.data;
    }

    public abstract String getTitle();

    public abstract ItemType2 getType();

    public abstract XmlNode2 getChild(boolean deep);

    @Override
    public ItemType2 getNodeType()
    {
        return getType();
    }

    @Override
    public String getNodeTypeName()
    {
        return getTitle();
    }

    @Override
    public XmlNode2 cloneNode(boolean deep)
    {
        // Cloning is left wholly to the subclass's getChild, with the same deep flag.
        return getChild(deep);
    }

    @Override
    public String getNodeValue()
    {
        return this.data;
    }
}
