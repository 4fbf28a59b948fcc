/*
 * Turns log entries and dates into text: the timestamp is written as year-month-day
 * hour:minute:second.millisecond, using lookup tables of pre-formatted numbers from the base
 * class. For a log entry, the header comes first, then the timestamp, then the message and the
 * inner exception when present, then the footer. The finished string is cached in the entry under
 * this formatter, so later calls return it without rebuilding.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentNullException;

import java.util.Date;

/**
 * Formatter without identifier.
 */
public final class SimpleFormatter extends Formatter {
    /**
     * Constructs log formatter with default header and footer.
     */
    public SimpleFormatter() {
    }

    /**
     * Constructs log formatter with custom header and footer.
     *
     * @param header The header.
     * @param footer The footer.
     */
    public SimpleFormatter(String header, String footer) {
        this();
        // Both arguments are checked before either is stored, so a null header or footer fails
        // construction instead of being printed as text.
        if (null == header)
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        if (null == footer)
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));

        setHeader(header);
        setFooter(footer);
    }

    /**
     * Formats the log entry.
     *
     * @param entry The log entry.
     * @return The formatted entry.
     */
    @Override
    public String format(LogEntry entry) {
        // The cache key is this formatter instance, so changing the header or footer after an
        // entry is first formatted does not alter that entry's cached string.
        if (entry.formatCache.containsKey(this)) {
            return entry.formatCache.get_Item(this);
        }
        TextBuilder builder = new TextBuilder(128);
        builder.append(getHeader());
        int year = entry.getEntryTime().getYear();
        // Years below the year table's length use its precomputed string. Any later year falls
        // back to plain integer formatting, so large years still print.
        if (year < getYearCache().length) {
            builder.append(getYearCache()[year]).append('-');
        } else {
            builder.append(IntegerHelper.formatInt32(year)).append('-');
        }
        // Month, day, hour, minute and second index the two-digit table directly, and milliseconds
        // index the three-digit table, so each value must fall within its table's bounds.
        builder.append(getTwoDigitCache()[entry.getEntryTime().getMonth()]).append('-');
        builder.append(getTwoDigitCache()[entry.getEntryTime().getDay()]).append(' ');

        builder.append(getTwoDigitCache()[entry.getEntryTime().getHour()]).append(':');
        builder.append(getTwoDigitCache()[entry.getEntryTime().getMinute()]).append(':');
        builder.append(getTwoDigitCache()[entry.getEntryTime().getSecond()]).append('.');
        builder.append(getThreeDigitCache()[entry.getEntryTime().getMillisecond()]);

        // The message and the inner exception are each wrapped in newlines only when present. An
        // entry with neither produces just header, timestamp and footer.
        if (entry.getMessage() != null) {
            builder.append(newLine).append(entry.getMessage()).append(newLine);
        }
        if (entry.getInnerException() != null) {
            builder.append(newLine).append(entry.getInnerException().toString()).append(newLine);
        }
        builder.append(getFooter());
        String s = builder.toString();
        // The string is stored before it is returned, so the next call for the same entry and
        // formatter takes the early return above.
        entry.formatCache.addItem(this, s);
        return s;
    }

    /**
     * Formats the time.
     *
     * @param datatime Date and time to format.
     * @return Time as a string.
     */
    @Override
    public String format(Date datatime) {
        // The Java date is converted first, then formatted by the same timestamp routine, without
        // header, footer or caching.
        return formatTime(DateTime.fromJava(datatime));
    }

    @Override
    String formatTime(DateTime time) {
        TextBuilder builder = new TextBuilder(50);
        int year = time.getYear();
        if (year < getYearCache().length) {
            builder.append(getYearCache()[year]).append('-');
        } else {
            builder.append(IntegerHelper.formatInt32(year)).append('-');
        }
        builder.append(getTwoDigitCache()[time.getMonth()]).append('-');
        builder.append(getTwoDigitCache()[time.getDay()]).append(' ');

        builder.append(getTwoDigitCache()[time.getHour()]).append(':');
        builder.append(getTwoDigitCache()[time.getMinute()]).append(':');
        builder.append(getTwoDigitCache()[time.getSecond()]).append('.');
        builder.append(getThreeDigitCache()[time.getMillisecond()]);
        String result = builder.toString();
        return result;
    }
}
