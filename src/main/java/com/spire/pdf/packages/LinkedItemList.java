/*
 * Keeps ListItem2 entries in a linked list that can grow at either end and be walked in both
 * directions.
 */
package com.spire.pdf.packages;

import java.util.Iterator;
import java.util.LinkedList;

public class LinkedItemList implements ItemList4 {
	private LinkedList<ListItem2> items = new LinkedList<>();

	@Override
	public void clear() {
		this.items.clear();
	}

	@Override
	public int size() {
		return this.items.size();
	}

	@Override
	public void addToFront(ListItem2 entryToAdd) {
		items.addFirst(entryToAdd);
	}

	@Override
	public void addToBack(ListItem2 entryToAdd) {
		items.addLast(entryToAdd);
	}

	@Override
	public Iterator<ListItem2> forwardIterator() {
		return items.listIterator();
	}

	@Override
	public ItemList4 deepCopy() {
		LinkedItemList result = new LinkedItemList();
		for (Iterator<ListItem2> iterator = items.iterator(); iterator.hasNext();) {
			ListItem2 item = iterator.next();
			// Each entry goes through the ListItem2 copy constructor, so the copy keeps the order
			// but holds new item objects.
			result.items.add(new ListItem2(item));
		}
		return result;
	}

	@Override
	public Iterator<ListItem2> reverseIterator() {
		return items.descendingIterator();
	}
}
