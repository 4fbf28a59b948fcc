/*
 * Exception that keeps an optional underlying cause in a public field, returned as is by getCause
 * and cast to Exception by getException.
 */
package com.spire.pdf.packages;

public class ChainedException extends Exception {
	public Throwable cause;

	public ChainedException(String paramString, Throwable paramThrowable) {
		super(paramString);
		this.cause = paramThrowable;
	}

	public ChainedException(String paramString) {
		super(paramString);
	}

	public Exception getException() {
		return (Exception) this.cause;
	}

	@Override
	public Throwable getCause() {
		return this.cause;
	}
}
