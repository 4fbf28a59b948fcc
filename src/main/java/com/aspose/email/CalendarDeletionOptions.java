package com.aspose.email;

/**
 * Represents the options of deleting calendar items: the deletion options and whom the
 * cancellations of the meetings are sent to.
 */
public class CalendarDeletionOptions extends DeletionOptions
{
    /**
     * Defaults to 0, the server default. Any int is stored as given; nothing limits it to 0–3.
     */
    private int notyficationType;

    /**
     * Initializes a new instance with the default options.
     */
    public CalendarDeletionOptions()
    {
    }

    /**
     * Gets whom the cancellations are sent to (0: the server default, 1: nobody, 2: all, 3: all, keeping a copy).
     */
    public int getNotyficationType()
    {
        return notyficationType;
    }

    /**
     * Sets whom the cancellations are sent to.
     */
    public void setNotyficationType(int value)
    {
        // No range check: a value outside 0–3 is kept and returned unchanged.
        notyficationType = value;
    }
}
