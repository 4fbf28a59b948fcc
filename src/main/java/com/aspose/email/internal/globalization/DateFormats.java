package com.aspose.email.internal.globalization;

import com.aspose.email.system.IFormatProvider;

/// <summary>
/// Date and time formats of a culture (.NET DateTimeFormatInfo), given to DateTime parsing and formatting
/// as a format provider.
/// </summary>
public class DateFormats implements IFormatProvider {
    private static final DateFormats INVARIANT = new DateFormats(CultureHelper.getInvariantCulture());

    private final CultureHelper culture;

    public DateFormats(CultureHelper culture) {
        this.culture = culture;
    }

    public CultureHelper getCulture() {
        return culture;
    }

    public Object getFormat(Class<?> formatType) {
        // Requests for its own runtime class get this instance. Other types go to the culture,
        // which answers only NumberFormatInfo and gives null otherwise.
        return formatType == getClass() ? this : culture.getFormat(formatType);
    }

    public static DateFormats getInvariantFormat() {
        return INVARIANT;
    }
}
