package com.spire.pdf.packages;

import java.util.Iterator;

/**
 * An ordered list of list items that can grow at either end and be walked in both directions.
 */
public interface ItemList4 {
	void clear();

	int size();

	void addToFront(ListItem2 entryToAdd);

	void addToBack(ListItem2 entryToAdd);

	Iterator<ListItem2> forwardIterator();

	ItemList4 deepCopy();

	/**
	 * Walks from back to front, the reverse of forwardIterator.
	 */
	Iterator<ListItem2> reverseIterator();
}
