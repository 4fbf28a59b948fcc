package com.aspose.email;

/**
 * <p>The priority of a mail message.</p>
 */
public enum MailPriority
{
    /**
     * <p>The message has normal priority.</p>
     */
    Normal,
    /**
     * <p>The message has low priority.</p>
     */
    Low,
    /**
     * <p>The message has high priority.</p>
     */
    High
}
