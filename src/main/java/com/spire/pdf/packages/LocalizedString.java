/*
 * Thin subclass of MessageBase whose constructors only forward their arguments and which adds a
 * locale-only way to format the message.
 */
package com.spire.pdf.packages;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

public class LocalizedString extends MessageBase
{

    public LocalizedString(String resourceName, String key)
    {
        super(resourceName, key);
    }

    public LocalizedString(String resourceName, String key, String value_) throws NullPointerException, UnsupportedEncodingException
    {
        super(resourceName, key, value_);
    }

    public LocalizedString(String resourceName, String key, String value_, Object[] arguments) throws NullPointerException, UnsupportedEncodingException
    {
        super(resourceName, key, value_, arguments);
    }

    /**
     * 
     * Gets the string for the given locale.
     *
     * @param locale The locale.
     */
    public String toLocalizedString(Locale locale)
    {
        // Supplies only the locale to the inherited formatMessage, passing null as both its first
        // and its third argument, so no extra formatting arguments are given here.
        return formatMessage(null, locale, null);
    }
}
