package com.aspose.email;

import com.aspose.email.system.DateTime;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats dates for Internet message headers (RFC 5322).
 */
final class DateFormatter
{
	private DateFormatter()
	{
	}

	/**
	 * Formats a date as a header date in UTC, such as "Tue, 01 Jul 2025 10:00:00 +0000".
	 *
	 * @param value The date.
	 * @param provider The format provider; header dates have one fixed format, so it is not read.
	 */
	static String format(DateTime value, Object provider)
	{
		// Locale.US keeps day and month names in English whatever the default locale. A new
		// SimpleDateFormat is made on each call because instances are not thread-safe.
		SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
		// The offset is therefore always +0000.
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format.format(DateTime.toJava(value));
	}
}
