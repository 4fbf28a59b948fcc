package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * <p>Represents a collection of {@link MailMessage} objects.</p>
 */
public class MailMessageCollection extends List<MailMessage>
{
    /**
     * <p>Initializes a new instance of the MailMessageCollection class.</p>
     */
    public MailMessageCollection()
    {
    }
}
