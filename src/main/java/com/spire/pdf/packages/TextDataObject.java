/*
 * Represents a comment-type node whose title is the owner document's namespace URI.
 */
package com.spire.pdf.packages;

public class TextDataObject extends DataObjectBase {

    public TextDataObject(String data, XmlDocument doc) {
        super(data, doc);
    }

    @Override
    public String getTitle() {
        return this.getOwnerDocument().namespaceUri;
    }

    @Override
    public ItemType2 getType() {
        return ItemType2.COMMENT;
    }

    @Override
    public XmlNode2 getChild(boolean deep) {
        // Returns a new comment node holding this object's data each time; the deep flag has no
        // effect.
        return this.getOwnerDocument().createComment(getData());
    }
}
