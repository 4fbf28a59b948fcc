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

	/**
	 * Gets the condition that chooses the branch.
	 */
	public final Property getCondition() {
		return this.value;
	}

	/**
	 * Gets the nodes rendered when the condition holds: the children of the group.
	 */
	public final ContainerNode getThenBranch() {
		ContainerNode branch = new ContainerNode(getStart(), getEnd(), getName());
		branch.getChildren().addRange(getChildren());
		return branch;
	}

	/**
	 * Gets what is rendered otherwise: the else block, a further conditional group, or null.
	 */
	public final ContainerNode getElseBranch() {
		return this.parent;
	}
}
