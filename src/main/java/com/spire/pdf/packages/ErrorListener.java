package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Hears of the alerts and state of a secure connection: alerts raised with their level, code,
 * message and cause, warnings, whether the connection was cancelled, and a check that fails with
 * an alert when the state is not valid.
 */
public interface ErrorListener {
	void error(short level, short code, String message, Exception cause);

	void flush() throws IOException;

	boolean isCancelled();

	void checkState(boolean valid) throws IOException;

	/**
	 * Unlike error, a warning carries only its level and code.
	 */
	void warning(short level, short code);
}
