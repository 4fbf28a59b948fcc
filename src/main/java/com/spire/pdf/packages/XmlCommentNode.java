/*
 * Models an XML comment node. writeTo sends the node's data to the writer's writeComment, and
 * writeContentTo writes nothing because a comment has no children. cloneNode copies only the value
 * and owner document, so deep and shallow clones are the same.
 */
package com.spire.pdf.packages;

public class XmlCommentNode extends AbstractNode
{
    public XmlCommentNode(String data, XmlDocument doc)
    {
        super(data, doc);
    }

    @Override
    public String getName()
    {
        return NodeTextDecoder.decode("");
    }

    @Override
    public ItemType2 getNodeType()
    {
        return ItemType2.COMMENT;
    }

    @Override
    public void writeContentTo(XmlWriter pdfXmlWriter)
    {
    }

    @Override
    public void writeTo(XmlWriter pdfXmlWriter)
    {
        pdfXmlWriter.writeComment(getData());
    }

    @Override
    public XmlNode2 cloneNode(boolean deep)
    {
        XmlCommentNode newComment = new XmlCommentNode(getValue(), getOwnerDocument());
        return newComment;
    }

    @Override
    public int getXPathNodeType()
    {
        return 8;
    }

    @Override
    public String getLocalName()
    {
        return ValueHolder4.decodeText("");
    }
}
