package com.aspose.email;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterables over Java arrays, primitive or not.
 */
final class ArrayIterables
{
	private ArrayIterables()
	{
	}

	/**
	 * Gets an iterable over the elements of an array (primitive elements are boxed).
	 */
	static Iterable<Object> fromArray(final Object array)
	{
		// Checked when the iterable is made, not on first use, so a null or non-array argument
		// fails at once.
		if (array == null || !array.getClass().isArray())
		{
			throw new IllegalArgumentException("Not an array.");
		}

		return new Iterable<Object>()
		{
			@Override
			public Iterator<Object> iterator()
			{
				// Each iterator() call starts a new cursor at index 0, so the iterable can be
				// walked more than once.
				return new Iterator<Object>()
				{
					private final int length = java.lang.reflect.Array.getLength(array);
					private int index;

					@Override
					public boolean hasNext()
					{
						return this.index < this.length;
					}

					@Override
					public Object next()
					{
						if (this.index >= this.length)
						{
							throw new NoSuchElementException();
						}
						// Array.get boxes primitives: an element of an int[] comes back as an
						// Integer.
						return java.lang.reflect.Array.get(array, this.index++);
					}
				};
			}
		};
	}
}
