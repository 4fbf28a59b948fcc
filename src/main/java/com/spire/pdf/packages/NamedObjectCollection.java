/*
 * Stores named items for one owner, rejecting reused names and giving each added item the
 * collection's owner; lookup returns only NamedItem2 entries.
 */
package com.spire.pdf.packages;

public class NamedObjectCollection extends NamedObjectBase {
	public NamedObjectCollection(CollectionOwner owner) {
		super(owner);
	}

	public void addNamedItem(String name, NamedItem2 item) {
		if (containsName(name)) {
			throw new ArgumentException2(StringFormatter.formatObjects(NameKeyFactory.xorAlternating(""), name));
		} else {
			item.setOwner(getOwner());
			addEntry(name, item);
			return;
		}
	}

	public NamedItem2 findItem(String name) {
		Object item;
		// Any entry that isn't a NamedItem2, null included, fails instanceof and yields null.
		if ((item = getEntry(name)) instanceof NamedItem2)
			return (NamedItem2) item;
		else
			return null;
	}
}
