/*
 * Represents a document fragment node tied to an owner document; its type name comes from that
 * document, and a clone is a new fragment made by the same document.
 */
package com.spire.pdf.packages;

public class DocumentFragment extends XmlNode2 {
	public DocumentFragment(XmlDocument ownerDocument) {
		// A fragment cannot exist without a document, so null is rejected before the document is
		// stored as the parent node.
		if (ownerDocument == null)
			throw new IllegalArgumentException();
		super.setParentNode(ownerDocument);
	}

	@Override
	public String getNodeTypeName() {
		return getOwnerDocument().fragmentNodeName;
	}

	@Override
	public XmlNode2 cloneNode(boolean deep) {
		final DocumentFragment dupNode = getOwnerDocument().createDocumentFragment();
		return dupNode;
	}

	@Override
	public ItemType2 getNodeType() {
		return ItemType2.DOCUMENT_FRAGMENT;
	}
}
