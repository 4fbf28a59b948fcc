/*
 * Represents a string node in a PDF node tree that reports its kind as STRING and returns its
 * stored content as text. Edits replace this node with a new string node in the same parent slot,
 * or split trailing text off into a new node.
 */
package com.spire.pdf.packages;

public class PdfString extends PdfElement {

    public PdfString(String value, DocumentContext document) {
        super(value, document);
    }

	public PdfString(String value) {
		this(value, null);
	}

    @Override
	public ItemType2 getType() {
		return ItemType2.STRING;
	}

	@Override
	public String getText() {
		return getContent();
	}

	@Override
	public String getRawText() {
		return this.getEncodedText();
	}

	@Override
	public String getPlainText() {
		return this.getText();
	}

	@Override
	public void setText(String value) {
		this.replaceText(value);
	}

	@Override
	public String getEncodedText() {
		return getDocument().encoding;
	}

	@Override
	public PdfNode copy(boolean deep) {
		return getDocument().createString(getContent());
	}

	public String toDisplayString() {
		return this.getPlainText();
	}

	/**
	 * Parent and next sibling are captured before removal so the replacement lands in the same
	 * position; empty or null content leaves the node removed and returns null.
	 */
	public PdfString replaceText(final String content) {
		this.detach();
		final PdfNode parent = this.getParentNode();
		final PdfNode sibling = this.getNextSibling();
		this.getParentNode().removeChild(this);

		if (!StringHelper.isEmptyOrNull(content)) {
			final PdfString newNode = parent.getOwnerDocument().createString(content);
			if (sibling != null) {
				parent.insertBeforeSibling(newNode, sibling);
			} else {
				parent.appendChild(newNode);
			}
			return newNode;
		}
		return null;
	}

	public PdfString truncateFrom(final int offset) {
		// For length 10 and offset 4, width is 6, so the last six characters are copied, deleted
		// here, and placed in a new node inserted before this one.
		final int width = this.getLength() - offset;
		final String truncatedText = this.substring(offset, width);
		this.deleteRange(offset, width);
		final PdfString newNode = this.getDocument().createString(truncatedText);
		this.getParentNode().insertBeforeSibling(newNode, this);
		return newNode;
	}

	@Override
	public String toString() {
		return super.toString();
	}

	/**
	 * This returns true only if every character is whitespace, so empty content also yields true.
	 */
	public boolean hasOnlyValidChars() {
		int i = 0;
		for (; i < getContent().length(); i++) {
			if (!CharacterUtils.isWhitespace(getContent().charAt(i))) {
				return false;
			}
		}
		return true;
	}
}
