/*
 * An IllegalStateException that keeps its cause in its own field and reports it from getCause,
 * which returns null when no cause was given, even if initCause was called.
 */
package com.spire.pdf.packages;

public class InvalidStateException extends IllegalStateException {
	private Throwable schrodinger;

	public InvalidStateException(String message, Throwable cause) {
		super(message);
		this.schrodinger = cause;
	}

	public InvalidStateException(String message) {
		super(message);
	}

	public InvalidStateException() {
		super();
	}

	@Override
	public Throwable getCause() {
		return this.schrodinger;
	}
}
