package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.List;

/**
 * <p>
 * Represents a collection of dates, such as the occurrences of a recurrence or its excluded dates.
 * </p>
 */
public class DateCollection extends List<DateTime>
{
    /**
     * <p>
     * Initializes a new empty instance of the DateCollection class.
     * </p>
     */
    public DateCollection()
    {
    }

    /**
     * <p>
     * Initializes a new instance of the DateCollection class holding the given dates.
     * </p>
     * @param dates The dates to add.
     */
    public DateCollection(Iterable<DateTime> dates)
    {
        super(dates);
    }

    /**
     * <p>
     * Gets the date at the given index.
     * </p>
     * @param index The index of the date.
     * @return The date.
     */
    DateTime getDateAt(int index)
    {
        // Package-private shortcut to get_Item, with the same index range.
        return get_Item(index);
    }
}
