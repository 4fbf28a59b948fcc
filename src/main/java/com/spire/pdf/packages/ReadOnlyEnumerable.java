/*
 * Wraps another enumerable, rejecting null at construction, and hands out the source's own
 * iterator, so enumeration reflects the source's current contents.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;

public final class ReadOnlyEnumerable implements IEnumerable {
	private final IEnumerable source;

	@Override
	public IEnumerator iterator() {
		return source.iterator();
	}

	public ReadOnlyEnumerable(IEnumerable source) {
		if (source == null) {
			throw new NullArgumentException(TextEncoder.encode(""));
		}
		this.source = source;
	}
}
