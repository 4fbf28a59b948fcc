/*
 * Pairs a name with a property value; both are set at construction and never change.
 */
package com.aspose.email;

class NamedEntry {
	private final String name;
	private final Property value;

	public NamedEntry(String name, Property value) {
		this.name = name;
		this.value = value;
	}

	public final Property getValue() {
		return this.value;
	}

	public final String getName() {
		return this.name;
	}
}
