/*
 * A named node covering start and end indexes; the tree builder treats it as the closing mark of a
 * container with the same name.
 */
package com.aspose.email;

class NamedLeaf extends IntPair {
	private final String name;

	public NamedLeaf(int startIndex, int endIndex, String name) {
		super(startIndex, endIndex);
		this.name = name;
	}

	public final String getName() {
		return this.name;
	}
}
