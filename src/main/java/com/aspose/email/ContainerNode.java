/*
 * A named node that covers a start and end index, holds named property entries and child nodes,
 * and records whether it is already closed.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class ContainerNode extends IntPair {
	private final String name;
	private final EntryList entries;
	private final PairList children;
	/**
	 * When true, the tree builder returns the node as it is and collects no children for it.
	 */
	private boolean closed;

	public ContainerNode(int startIndex, int endIndex, String name) {
		super(startIndex, endIndex);
		this.name = name;
		this.entries = new EntryList();
		this.children = new PairList();
	}

	public final EntryList getEntries() {
		return this.entries;
	}

	/**
	 * Scans the entries in order and returns the value of the first one whose name matches
	 * ignoring case, or null if none matches.
	 */
	public final Property findEntry(String name) {
		for (NamedEntry entry : entries) {
			if (StringHelper.compare(entry.getName(), name, true) == 0) {
				return entry.getValue();
			}
		}

		return null;
	}

	public final PairList getChildren() {
		return this.children;
	}

	public final String getName() {
		return this.name;
	}

	public final boolean isClosed() {
		return this.closed;
	}

	public final void setClosed(boolean value) {
		this.closed = value;
	}
}
