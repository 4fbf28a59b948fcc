/*
 * Base type for a node that has a name, an enabled flag that starts true, and an array of
 * RuntimeType2 children. isEqualTo compares two nodes field by field and returns false at the
 * first difference.
 */
package com.spire.pdf.packages;

public abstract class NamedNode {

	private String name;

	private boolean enabled = true;

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	private RuntimeType2[] children;

	public NamedNode(String name, RuntimeType2[] children) {
		super();
		this.name = name;
		this.children = children;
	}

	public boolean isEqualTo(NamedNode namedNode) {
		// namedNode must be non-null, because its name is read here. Names are compared through
		// StringHelper.areEqual.
		if (!StringHelper.areEqual(this.name, namedNode.name)) {
			return false;
		}

		if (this.enabled != namedNode.enabled) {
			return false;
		}

		// Two null child arrays count as equal, but one null array against a non-null one does
		// not.
		if (this.children == null) {
			if (namedNode.children != null) {
				return false;
			}
		} else {
			if (namedNode.children == null || this.children.length != namedNode.children.length) {
				return false;
			}

			// Children are compared by position with equals, so the same children in a different
			// order make the nodes unequal.
			for (int i = 0; i < this.children.length; i++) {
				if (!this.children[i].equals(namedNode.children[i])) {
					return false;
				}
			}
		}

		return true;
	}
}
