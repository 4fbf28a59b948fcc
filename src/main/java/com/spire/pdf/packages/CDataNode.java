/*
 * Represents a CDATA section node: its text lives in the base node, writeTo sends that text to the
 * writer, and cloning copies it into a new node.
 */
package com.spire.pdf.packages;

public class CDataNode extends AbstractNode {
    public CDataNode(String text, XmlDocument document) {
        super(text, document);
    }

    @Override
    public void writeContentTo(XmlWriter writer) {
    }

    @Override
    public String getLocalName() {
        return LocalNameDecoder.decode("");
    }

    @Override
    public String getName() {
        return QualifiedNameDecoder.decode("");
    }

    @Override
    public void writeTo(XmlWriter writer) {
        writer.writeText(getData());
    }

    @Override
    public XmlNode2 cloneNode(boolean deep) {
        return new CDataNode(getData(), getOwnerDocument());
    }

    @Override
    public ItemType2 getNodeType() {
        return ItemType2.CDATA_SECTION;
    }

    @Override
    public XmlNode2 getParentNode() {
        return super.getParentNode();
    }
}
