/*
 * Represents an XML document fragment node: a container with no parent whose serialization,
 * inner-XML text and inner-XML parsing all work by walking its child list in order. Writing and
 * getInnerXml hand off to each child's own writeTo, writeContentTo or getOuterXml. setInnerXml
 * removes children and then parses the string into new nodes appended here. The owner document
 * supplies the name table, doc-type data and node reading used while parsing.
 */
package com.spire.pdf.packages;

public class DocumentFragment2 extends sprrjB implements sprQf
{
    /**
     * Child link read and written only through getLastLinkedChild and setLastLinkedChild; null
     * until set.
     */
    private sprFJB lastLinkedChild;
    
    @Override
	public String getLocalName() {
        return sprAIa.spr_________________3("");
    }
    
    public DocumentFragment2(final sprjLB ownerDocument) {
        super(ownerDocument);
    }
    
    @Override
	public int getNodeType() {
        // 11 is the DOM node-type code for a document fragment.
        return 11;
    }
    
    @Override
	public void writeTo(final sprAKB writer) {
        int i = 0;
        // Each child writes its full markup, so the output is the children's serializations back
        // to back; an empty fragment writes nothing.
        for (int j = 0; j < this.getChildNodes().spr_________________8(); ++j) {
            this.getChildNodes().spr_________________________________13(i++).writeTo(writer);
        }
    }
    
    @Override
	public void setInnerXml(final String xml) {
        int i = 0;
        while (i < this.getChildNodes().spr_________________8()) {
            this.removeChild(this.getChildNodes().spr_________________________________13(i++));
        }
        // The parser context combines this node's namespace scope with the owner's name table,
        // base URI, xml:lang and xml:space, so names and inherited attributes resolve as if the
        // markup sat inside this fragment.
        final sprRJB namespaceManager = this.constructNamespaceManager();
        final sprxQB nameTable = this.getOwnerDocument().spr_________________71();
        spreqB docTypeInfo;
        DocumentFragment2 baseNode;
        // Doc-type information goes into the context only when the owner document has one;
        // otherwise null is passed.
        if (this.getOwnerDocument().spr_________________41() != null) {
            docTypeInfo = this.getOwnerDocument().spr_________________41().spr_________________18();
            baseNode = this;
        }
        else {
            docTypeInfo = null;
            baseNode = this;
        }
        final sprYJB reader = new sprYJB(xml, 1, new sprXmB(nameTable, namespaceManager, docTypeInfo, baseNode.getBaseURI(), this.getXmlLang(), this.getXmlSpace(), null));
        DocumentFragment2 target = this;
        // The reader is configured from the owner document before any node is read, so this call
        // must come before the loop.
        reader.spr_________________61(this.getOwnerDocument().spr_________________22());
        sprrjB child;
        // The owner document reads one node per call from the reader and returns null at the end
        // of input, so nodes are appended in source order.
        while ((child = target.getOwnerDocument().spr_________________________________79(reader)) != null) {
            target = this;
            target.appendChild(child);
        }
    }
    
    @Override
	public void writeContentTo(final sprAKB writer) {
        int i = 0;
        for (int j = 0; j < this.getChildNodes().spr_________________8(); ++j) {
            this.getChildNodes().spr_________________________________13(i++).writeContentTo(writer);
        }
    }
    
    @Override
	public sprrjB cloneNode(final boolean deep) {
        // A shallow clone is a new empty fragment bound to the same owner document; no children
        // are copied.
        if (!deep) {
            return new DocumentFragment2(this.getOwnerDocument());
        }
        sprrjB child = this.getFirstChild();
        while (child != null && child.hasChildNodes()) {
            this.appendChild(child.getNextSibling().cloneNode(false));
            child = child.getNextSibling();
        }
        final DocumentFragment2 clone = new DocumentFragment2(this.getOwnerDocument());
        clone.appendChild(child);
        return clone;
    }
    
    @Override
	public String getInnerXml() {
        final sprfTB builder = new sprfTB();
        int i = 0;
        for (int j = 0; j < this.getChildNodes().spr_________________8(); ++j) {
            // Concatenates each child's outer XML in order; an empty fragment yields an empty
            // string.
            builder.spr_________________________________75(this.getChildNodes().spr_________________________________13(i++).getOuterXml());
        }
        return builder.toString();
    }
    
    @Override
	public sprrjB getParentNode() {
        // A document fragment has no parent, so this is null wherever the fragment is used.
        return null;
    }
    
    @Override
	public String getName() {
        return sprHWB.spr_________________17("");
    }
    
    @Override
	public sprjLB getOwnerDocument() {
        return super.getOwnerDocument();
    }
    
    @Override
	public sprFJB getLastLinkedChild() {
        return this.lastLinkedChild;
    }
    
    @Override
	public int getXPathNodeType() {
        return 0;
    }
    
    @Override
	public void setLastLinkedChild(final sprFJB child) {
        this.lastLinkedChild = child;
    }
}
