package com.aspose.email.internal.hw;

import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.DateTimeOffset;

/// <summary>
/// Formats dates with a template in the current culture, converted to local time when asked.
/// </summary>
public final class DateTimeFormatHelper {
    private DateTimeFormatHelper() {
    }

    public static String format(DateTime value, String template, boolean toLocalTime) {
        // The template is applied in the current culture, so the text varies with it.
        DateTime time = toLocalTime ? value.toLocalTime() : value;
        return time.toString(template, CultureHelper.getCurrentCulture());
    }

    /// <summary>The date as it was written (its own offset) or as local time.</summary>
    public static String format(DateTimeOffset value, String template, boolean toLocalTime) {
        // Local time comes from the UTC instant. Otherwise the clock time as written is kept and
        // the offset is dropped.
        DateTime time = toLocalTime ? value.getUtcDateTime().toLocalTime() : value.getDateTime();
        return time.toString(template, CultureHelper.getCurrentCulture());
    }
}
