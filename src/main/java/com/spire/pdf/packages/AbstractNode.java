package com.spire.pdf.packages;

/**
 * The base of the DOM nodes that hold character data (text, CDATA sections, comments,
 * whitespace): the data, which is the node's value. A subclass gives its name and type.
 */
public abstract class AbstractNode extends AbstractDomNode {
    private String data;

    protected AbstractNode(String data, XmlDocument document) {
        super(document);
        // Null becomes the empty string here and in setData, so the data is never null.
        this.data = data == null ? "" : data;
    }

    /** The character data. */
    public String getData() {
        return this.data;
    }

    public void setData(String value) {
        this.data = value == null ? "" : value;
    }

    /** Removes count characters from offset on (fewer where the data ends first). */
    public void truncate(int offset, int count) {
        // offset may equal the length, which removes nothing. For "hello", truncate(1, 3) leaves
        // "ho" and truncate(3, 10) leaves "hel".
        if (offset < 0 || offset > this.data.length() || count < 0) {
            throw new ArgumentOutOfRangeException2("offset");
        }
        int end = Math.min(this.data.length(), offset + count);
        this.data = this.data.substring(0, offset) + this.data.substring(end);
    }

    @Override
    public String getNodeName() {
        // The name and the type name are the same, since both come from the subclass's getName.
        return getName();
    }

    @Override
    public String getNodeTypeName() {
        return getName();
    }

    @Override
    public String getNodeValue() {
        return this.data;
    }

    @Override
    public void setNodeValue(String value) {
        setData(value);
    }

    @Override
    public String getTextValue() {
        return this.data;
    }

    /** The node's kind in the XPath data model: character data reads as text (4). */
    public int getXPathNodeType() {
        return 4;
    }
}
