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
        writer.writeText(getNodeText());
    }

    @Override
    public XmlNode2 cloneNode(boolean deep) {
        return new CDataNode(getNodeText(), getOwnerDocument());
    }

    @Override
    public int getNodeType() {
        return 4;
    }

    @Override
    public XmlNode2 getParentNode() {
        return super.getParentNode();
    }
}
