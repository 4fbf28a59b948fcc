package com.spire.pdf.packages;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The keys of a {@link StringHashMap}, as its keySet gives them: a view that walks the map's live
 * entries (removed ones are skipped), failing as the map's entry cursor does if the map changes.
 */
public class StringHashMapKeySet implements Iterable<String>
{
	private final StringHashMap map;

	public StringHashMapKeySet(StringHashMap map)
	{
		this.map = map;
	}

	@Override
	public Iterator<String> iterator()
	{
		final StringHashMap.EntryIterator entries = map.iterator();
		return new Iterator<String>()
		{
			// The entry cursor moves on when asked whether there is a next entry, so ask once per key.
			private boolean checked;
			private boolean more;

			// The cursor is asked at most once per key; the answer is kept until next consumes it.
			@Override
			public boolean hasNext()
			{
				if (!checked)
				{
					more = entries.hasNext();
					checked = true;
				}
				return more;
			}

			@Override
			public String next()
			{
				// next checks for itself, so calling it without hasNext still works, and past the
				// end it throws NoSuchElementException.
				if (!hasNext())
				{
					throw new NoSuchElementException();
				}
				// Clearing the flag makes the following hasNext ask the cursor again.
				checked = false;
				return entries.next();
			}
		};
	}
}
