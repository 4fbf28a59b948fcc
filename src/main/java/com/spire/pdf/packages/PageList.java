/*
 * Fixed-size collection of PageItem objects backed by a List: the constructor fills it with count
 * items, getItem checks the index before reading, and setItem replaces an entry in place, while
 * the ICollection members delegate to the backing list.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IEnumerator;

public class PageList implements ICollection<PageItem> {

	private List<PageItem> items;

	/**
	 * A count of zero or less skips the loop and leaves the list empty.
	 */
	public PageList(int count) {
		items = new List<PageItem>();
		for (int i = 0; i < count; i++) {
			items.add(new PageItem(""));
		}
	}

	public int getCount() {
		return items.size();
	}

	public PageItem getItem(int index) {
		// An index below 0 or at or beyond size(), which includes any index on an empty list,
		// throws ArgumentOutOfRangeException2 before the list is touched.
		if (index < 0 || index >= size()) {
			throw new ArgumentOutOfRangeException2(com.spire.ms.System.Exception.formatMessage(""));
		}

		return items.get(index);
	}

	public void setItem(PageItem value, int index) {
		items.set_Item(index, value);
	}

	public boolean isReadOnly() {
		return true;
	}

	@Override
	public IEnumerator iterator() {
		return items.iterator();
	}

	@Override
	public int size() {
		return items.size();
	}

	@Override
	public boolean isSynchronized() {
		return false;
	}

	@Override
	public Object getSyncRoot() {
		return items;
	}

	@Override
	public void copyTo(ArrayUtil array, int index) {
		items.copyTo(array, index);
	}
    
}
