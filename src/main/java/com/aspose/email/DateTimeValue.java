package com.aspose.email;

import com.aspose.email.system.DateTime;

/**
 * A date and time value held as its ticks (100-nanosecond intervals since 0001-01-01).
 */
class DateTimeValue
{
    private final long ticks;

    DateTimeValue(long ticks)
    {
        this.ticks = ticks;
    }

    DateTimeValue(DateTime value)
    {
        this.ticks = value.getTicks();
    }

    /**
     * Gets the ticks.
     */
    final long getTicks()
    {
        return ticks;
    }

    /**
     * Gets the date and time.
     */
    final DateTime getDateTime()
    {
        // A new DateTime is built on each call.
        return new DateTime(ticks);
    }

    @Override
    public String toString()
    {
        return getDateTime().toString();
    }
}
