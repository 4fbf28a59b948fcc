/*
 * Property node that also records a parent Property and a text label, both fixed at construction.
 */
package com.aspose.email;

class ImapNamedPart extends Property {
	private final Property parent;
	private final String label;

	public ImapNamedPart(int level, int startIndex, Property parent, String label) {
		super(level, startIndex);
		this.parent = parent;
		this.label = label;
	}

	public final Property getParent() {
		return parent;
	}

	public final String getLabel() {
		return label;
	}

}
