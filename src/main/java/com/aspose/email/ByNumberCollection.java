/*
 * List of integers kept within a range set at construction; when negatives are allowed, the range
 * applies to the absolute value, so both -max..-min and min..max are valid. Equality compares
 * contents as a multiset and ignores the bounds.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

public class ByNumberCollection extends List<Integer>
{
	private final int min;
	private final int max;
	private final boolean allowNegative;

	ByNumberCollection(int min, int max, boolean allowNegative)
	{
		this.min = min;
		this.max = max;
		this.allowNegative = allowNegative;
	}

	/**
	 * Copies the bounds and adds items through the superclass directly, skipping range checks
	 * since the source items already passed them.
	 */
	ByNumberCollection(ByNumberCollection bynumberCollection)
	{
		this(bynumberCollection.min, bynumberCollection.max, bynumberCollection.allowNegative);

		for (Integer item : bynumberCollection)
			super.addItem(item);
	}

	public final int add(int value)
	{
		int number;

		// Checks the absolute value but stores the signed one: with min 1, max 31 and negatives
		// allowed, -5 is stored as -5, while 0 and 32 throw.
		if (allowNegative)
			number = IntMath.abs(value);
		else
			number = value;

		if (number < min || number > max)
			throw new ArgumentOutOfRangeException(allowNegative ?
					StringHelper.format(zbit.a(new byte[]{}), new Object[] { -max, -min, min, max }) :
					StringHelper.format(zbit.a(new byte[]{}), new Object[] { min, max }));

		super.addItem(value);

		// The value was just appended, so its index is the last position.
		return size() - 1;
	}

	public final void add(int[] values)
	{
		ArgumentValidator.checkNotNull(values, zbit.a(new byte[]{}));

		// Values are added in order; an out-of-range value throws after the earlier ones have
		// already been added.
		for (int i = 0; i < values.length; i++)
		{
			add(values[i]);
		}
	}

	public boolean equals(final ByNumberCollection other)
	{
		if (ObjectEquality.referenceEquals(null, other))
			return false;

		if (ObjectEquality.referenceEquals(this, other))
			return true;

		if (size() != other.size())
			return false;

		// Works on a copy so the caller's list keeps its items while matches are removed one by
		// one.
		ByNumberCollection otherCopy = new ByNumberCollection(other);

		for (int i = 0; i < size(); i++)
		{
			boolean found = false;
			for (int j = 0; j < otherCopy.size(); j++)
			{
				if (get_Item(i).equals(otherCopy.get_Item(j)))
				{
					found = true;
					// Removing each match counts duplicates: [1, 1] against [1, 2] finds the first
					// 1, then no second one, and returns false.
					otherCopy.removeAt(j);
					break;
				}
			}
			if (!found)
				return false;
		}

		return true;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectEquality.referenceEquals(null, obj))
			return false;

		if (ObjectEquality.referenceEquals(this, obj))
			return true;

		// Only an exact ByNumberCollection is accepted, so subclasses never compare equal.
		if (ObjectEquality.getType(obj) != ArrayHelper.getType(ByNumberCollection.class))
			return false;

		return equals((ByNumberCollection)obj);
	}

	@Override
	public int hashCode()
	{
		return 0;
	}
}
