package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;

/**
 * Helpers of the contacts XML writer.
 */
final class ContactXmlHelper
{
    private ContactXmlHelper()
    {
    }

    /**
     * Appends a piece of the XML text to the builder; null appends nothing.
     */
    static void write(TextBuilder sb, String text)
    {
        if (text != null)
        {
            // Appended as is; any XML escaping is the caller's.
            sb.append(text);
        }
    }
}
