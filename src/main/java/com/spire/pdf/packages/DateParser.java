package com.spire.pdf.packages;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoField;
import java.util.Date;
import java.util.Locale;

import com.spire.ms.System.DateTime;

/**
 * Reads the dates of HTTP headers (RFC 7231, 7.1.1.1): the IMF-fixdate of RFC 1123, and the
 * obsolete RFC 850 and asctime forms, all in GMT; the date is given in local time.
 */
public final class DateParser {
    // the weekday is cut off before these are read; a two-digit year is taken from 1970 on
    private static final DateTimeFormatter RFC_850 = new DateTimeFormatterBuilder()
            .appendPattern("dd-MMM-").appendValueReduced(ChronoField.YEAR, 2, 2, 1970)
            .appendPattern(" HH:mm:ss 'GMT'").toFormatter(Locale.US);
    /**
     * ppd pads the day to two places with a space, as in "Mar  5 09:30:00 2021".
     */
    private static final DateTimeFormatter ASCTIME =
            DateTimeFormatter.ofPattern("MMM ppd HH:mm:ss yyyy", Locale.US);

    private DateParser() {
    }

    public static DateTime parse(String text) {
        if (text == null) {
            throw new NullArgumentException("text");
        }
        String value = text.trim();
        ZonedDateTime date;
        try {
            // Tried first; this form also accepts a date without the weekday.
            date = ZonedDateTime.parse(value, DateTimeFormatter.RFC_1123_DATE_TIME);
        } catch (DateTimeParseException e) {
            try {
                // With no comma, indexOf gives -1 and the whole text is read. Years 70 to 99
                // become 1970 to 1999, and 00 to 69 become 2000 to 2069.
                date = LocalDateTime.parse(value.substring(value.indexOf(',') + 1).trim(), RFC_850).atZone(ZoneOffset.UTC);
            } catch (DateTimeParseException e2) {
                // The weekday is dropped at the first space. This failure is not caught, so text
                // in none of the three forms ends with this DateTimeParseException.
                date = LocalDateTime.parse(value.substring(value.indexOf(' ') + 1), ASCTIME).atZone(ZoneOffset.UTC);
            }
        }
        return DateTime.fromJava(Date.from(date.toInstant()));
    }
}
