/*
 * Base for XMP metadata nodes that wrap a typed child element. The element name is chosen from the
 * node's inner XML, the element is located under the node with an XPath query, and the count and
 * list of its children go through that same lookup. updateNode appends a new element of the chosen
 * name unless the kind is NONE.
 */
package com.spire.pdf.packages;

import com.spire.pdf.xmp.XmpMetadata;

public abstract class XmpNodeBase extends XmpElement {
    public static final String EMPTY_VALUE = "";

    public int getIndexCount() {
        return getIndex();
    }

    public abstract XmpContainerType getKind();

    public XmlElement getXmlNode() {
        String xpath = new StringBuilder().insert(0, AltEntityTable.decode(""))
                .append(getNodeName()).toString();
        XmlNode2 node = this.getNode().selectSingleNode(xpath, this.getDocument().getNamespaceManager());
        // A missing element throws NullPointerException rather than returning null, so getNodeList
        // and getIndexCount fail the same way.
        if (node == null) {
            throw new NullPointerException(TextResources.decode(""));
        }
        return VariantConverter.castTo(node, XmlElement.class);
    }

    private int getIndex() {
        return getNodeList().size();
    }

    private String getNodeName() {
        String name = XmpContainerType.PRIMARY.getName();
        // The ALTERNATE check returns at once and so wins over SECONDARY; PRIMARY is kept when
        // neither check matches.
        if (getNode().getInnerXml().contains(AltEntityTable.decode(""))) {
            return XmpContainerType.ALTERNATE.getName();
        }
        if (getNode().getInnerXml().contains(TextResources.decode(""))) {
            name = XmpContainerType.SECONDARY.getName();
        }
        return name;
    }

    public NodeList2 getNodeList() {
        return getXmlNode().selectNodes(AltEntityTable.decode(""), this.getDocument().getNamespaceManager());
    }

    @Override
    public void updateNode() {
        // Kind NONE skips both the base update and the append, so nothing changes.
        if (this.getKind() != XmpContainerType.NONE) {
            super.updateNode();
            String nodeName = this.getNodeName();
            XmlElement kind = this.getDocument().createElement("", nodeName, "");
            this.getNode().appendChild(kind);
        }
    }

    public XmpNodeBase(XmpMetadata xmp, XmlNode2 parent, String prefix, String localName, String namespaceURI) {
        super(xmp, parent, prefix, localName, namespaceURI);
    }
}
