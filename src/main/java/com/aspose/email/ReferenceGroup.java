package com.aspose.email;

class ReferenceGroup extends ContainerNode {
	private ContainerNode parent;
	private final Property value;

	public ReferenceGroup(int startIndex, int endIndex, Property value) {
		super(startIndex, endIndex, "");
		this.value = value;
	}

	public final ContainerNode getParent() {
		return this.parent;
	}

	public final void setParent(ContainerNode value) {
		this.parent = value;
	}

	public final Property getValue() {
		return this.value;
	}
}
