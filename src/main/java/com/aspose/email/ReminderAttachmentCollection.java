package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * <p>
 * Represents a collection of reminder attachments.
 * </p>
 */
public class ReminderAttachmentCollection extends List<ReminderAttachment>
{
    /**
     * <p>
     * Initializes a new empty instance of the ReminderAttachmentCollection class.
     * </p>
     */
    public ReminderAttachmentCollection()
    {
    }
}
