package com.aspose.email.internal.globalization;

import com.aspose.email.system.IFormatProvider;

/// <summary>
/// Date and time formats of a culture (.NET DateTimeFormatInfo), given to DateTime parsing and formatting
/// as a format provider.
/// </summary>
public class DateFormatInfo implements IFormatProvider {
    private static final DateFormatInfo INVARIANT = new DateFormatInfo(CultureHelper.getInvariantCulture());

    private final CultureHelper culture;

    public DateFormatInfo(CultureHelper culture) {
        this.culture = culture;
    }

    public CultureHelper getCulture() {
        return culture;
    }

    public Object getFormat(Class<?> formatType) {
        // Requests for its own runtime class get this instance. Every other type goes to the
        // culture, which answers only NumberFormatInfo.
        return formatType == getClass() ? this : culture.getFormat(formatType);
    }

    public static DateFormatInfo getInvariantInfo() {
        return INVARIANT;
    }

    /// <summary>The date formats of the current culture.</summary>
    public static DateFormatInfo getDefaultInfo() {
        // A new instance per call, bound to the thread's culture at the time of the call.
        return new DateFormatInfo(CultureHelper.getCurrentCulture());
    }
}
