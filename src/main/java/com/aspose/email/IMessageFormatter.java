package com.aspose.email;

import com.aspose.email.system.collections.specialized.StringDictionary;

/**
 * Formats a message for display: writes its header fields above its HTML body.
 */
interface IMessageFormatter {
    /**
     * Formats the message with the default header fields.
     *
     * @param message the message, whose HTML body is rewritten
     */
    void format(MailMessage message);

    /**
     * Gets the templates the header fields are written with, by field name.
     */
    StringDictionary getFormatTemplates();
}
