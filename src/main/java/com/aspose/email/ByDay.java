/*
 * Weekday rule for a recurrence, pairing a day of week with the occurrence of that day it applies
 * to, where 0 means every occurrence. Two rules are equal when both fields match and both objects
 * have the same runtime type.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.system.exceptions.InvalidOperationException;

public class ByDay
{
	/**
	 * Uses occurrence 0, so the rule covers every occurrence of the day.
	 */
	public ByDay(int dayOfWeek)
	{
		setNthOccurrence(0);
		setDayOfWeek(dayOfWeek);
	}

	public ByDay(int nthOccurrence, int dayOfWeek)
	{
		setNthOccurrence(nthOccurrence);
		setDayOfWeek(dayOfWeek);
	}

	private int nthOccurrence;

	public final int getNthOccurrence()
	{
		return nthOccurrence;
	}

	public final void setNthOccurrence(int value)
	{
		// Accepts -53 through 53; anything outside throws and the old value is kept, so a
		// constructor given 60 fails before the day is set.
		if (value < -53 || value > 53)
		{
			throw new InvalidOperationException(zbit.a(new byte[]{}));
		}
		nthOccurrence = value;
	}

	private int dayOfWeek;

	public final int getDayOfWeek()
	{
		return dayOfWeek;
	}

	public final void setDayOfWeek(int value)
	{
		dayOfWeek = value;
	}

	public final boolean isAllOccurrences()
	{
		return getNthOccurrence() == 0;
	}

	protected boolean equals(ByDay other)
	{
		if (ObjectEquality.referenceEquals(null, other))
			return false;

		if (ObjectEquality.referenceEquals(this, other))
			return true;

		return other.nthOccurrence == nthOccurrence && ObjectEquality.areEqual(Integer.valueOf(other.dayOfWeek), Integer.valueOf(dayOfWeek));
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectEquality.referenceEquals(null, obj))
			return false;

		if (ObjectEquality.referenceEquals(this, obj))
			return true;

		// Requires the exact runtime type, so a subclass instance never equals a base ByDay with
		// the same fields.
		if (ObjectEquality.getType(obj) != ObjectEquality.getType(this))
			return false;

		return equals((ByDay)obj);
	}

	/**
	 * The constant hash gives every equal pair the same code, as equals requires.
	 */
	@Override
	public int hashCode()
	{
		return 1;
	}
}
