package com.aspose.email;

import java.util.Date;

/**
 * <p>Formats the entries of a log, and the text written at its start and end.</p>
 */
public interface IFormatter
{
	/**
	 * Formats a log entry.
	 */
	String format(LogEntry entry);

	/**
	 * Formats a point in time.
	 */
	String format(Date dateTime);

	/**
	 * Gets the text written before the entries of a log.
	 */
	String getHeader();

	/**
	 * Gets the text written after the entries of a log.
	 */
	String getFooter();

	/**
	 * Gets the text written once at the start of a log file.
	 */
	String getLogHeader();
}
