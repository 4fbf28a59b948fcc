package com.aspose.email;

/**
 * <p>The priority of a mail message.</p>
 */
public enum MailPriority
{
    /**
     * <p>The message has normal priority.</p>
     */
    Normal(0),
    /**
     * <p>The message has low priority.</p>
     */
    Low(1),
    /**
     * <p>The message has high priority.</p>
     */
    High(2);

    /**
     * The numbers do not follow urgency: Normal is 0, Low 1, High 2. Compare constants, not
     * values.
     */
    private final int value;

    MailPriority(int value)
    {
        this.value = value;
    }

    /**
     * <p>The numeric value of the priority.</p>
     */
    public int getValue()
    {
        return value;
    }
}
