package com.aspose.email.internal.numerics;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;
import java.util.TimeZone;

/// <summary>
/// Offsets of a Java time zone from UTC at a given local time (.NET TimeZone.GetUtcOffset).
/// </summary>
public final class TimeZoneHelper {
    private TimeZoneHelper() {
    }

    public static TimeSpan getUtcOffset(TimeZone zone, DateTime time) {
        long millis = DateTime.toJava(time).getTime();
        // Java gives the offset in milliseconds, including daylight saving at that instant; it is
        // scaled to ticks for TimeSpan.
        return new TimeSpan(zone.getOffset(millis) * TimeSpan.TicksPerMillisecond);
    }
}
