/*
 * Collection of weekday rules for a recurrence, with helpers that add rules, test for a weekday,
 * and match a rule against the stored ones after normalizing occurrence numbers. Equality ignores
 * order but counts duplicates, so two collections are equal when they hold the same rules the same
 * number of times.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.system.collections.objectmodel.Collection;

public class ByDayCollection extends Collection<ByDay>
{
	ByDayCollection()
	{
	}

	/**
	 * Lets the copy constructor treat a null source as empty instead of failing.
	 */
	private ByDayCollection orEmpty(ByDayCollection bydays)
	{
		return bydays == null ? new ByDayCollection() : bydays;
	}

	ByDayCollection(ByDayCollection bydays)
	{

		for (ByDay item : orEmpty(bydays))
			getItems().addItem(item);
	}

	public final int add(ByDay value)
	{
		getItems().addItem(value);

		return getItems().indexOfItem(value);
	}

	/**
	 * Creates a rule with occurrence 0, which matches every occurrence of the day.
	 */
	public final int add(int dayOfWeek)
	{
		ByDay byDay = new ByDay(0, dayOfWeek);

		getItems().addItem(byDay);

		return getItems().indexOfItem(byDay);
	}

	public final int add(int nthOccurrence, int dayOfWeek)
	{
		ByDay byDay = new ByDay(nthOccurrence, dayOfWeek);

		getItems().addItem(byDay);

		return getItems().indexOfItem(byDay);
	}

	public ByDay get(int index)
	{
		return get_Item(index);
	}

	public void set(int index, ByDay value)
	{
		set_Item(index, value);
	}

	/**
	 * Matches on the same weekday, then accepts either a stored rule covering all occurrences or
	 * one whose occurrence normalizes to the same value as the query's under the given maximum.
	 */
	final boolean containsMatchingDay(ByDay byDay, int maxOccurrences)
	{
		for (int i = 0; i < size(); i++)
		{
			ByDay element = getItems().get_Item(i);
			if (element.getDayOfWeek() == byDay.getDayOfWeek())
			{
				if (element.isAllOccurrences() || DateRecurrenceHelper.normalizeOccurrence(element.getNthOccurrence(), maxOccurrences) == DateRecurrenceHelper.normalizeOccurrence(byDay.getNthOccurrence(), maxOccurrences))
					return true;
			}
		}

		return false;
	}

	/**
	 * Ignores occurrence numbers, so a rule for only the second Monday still counts as containing
	 * Monday.
	 */
	public final boolean contains(int dayOfWeek)
	{
		for (int i = 0; i < size(); i++)
		{
			ByDay element = getItems().get_Item(i);
			if (element.getDayOfWeek() == dayOfWeek)
				return true;
		}
		return false;
	}

	public boolean equals(final ByDayCollection other)
	{
		if (ObjectEquality.referenceEquals(null, other))
			return false;

		if (ObjectEquality.referenceEquals(this, other))
			return true;

		if (size() != other.size())
			return false;

		// Works on a copy so removing matched entries leaves the caller's collection unchanged.
		ByDayCollection otherCopy = new ByDayCollection(other);

		for (int i = 0; i < size(); i++)
		{
			boolean found = false;
			for (int j = 0; j < otherCopy.size(); j++)
			{
				if (get_Item(i).equals(otherCopy.get_Item(j)))
				{
					found = true;
					// Removing each match makes duplicates count: {MO, MO} against {MO, TU}
					// matches the first MO, then finds no second one and returns false.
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

		// Only an exact ByDayCollection is accepted, so subclasses never compare equal.
		if (ObjectEquality.getType(obj) != ArrayHelper.getType(ByDayCollection.class))
			return false;

		return equals((ByDayCollection)obj);
	}

	/**
	 * A constant hash stays consistent with the order-insensitive equals, since equal collections
	 * in any order share it.
	 */
	@Override
	public int hashCode()
	{
		return 0;
	}
}
