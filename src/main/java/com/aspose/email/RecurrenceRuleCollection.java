package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * <p>
 * Represents a collection of recurrence rules.
 * </p>
 */
public class RecurrenceRuleCollection extends List<RecurrenceRule>
{
    /**
     * <p>
     * Initializes a new empty instance of the RecurrenceRuleCollection class.
     * </p>
     */
    public RecurrenceRuleCollection()
    {
    }
}
