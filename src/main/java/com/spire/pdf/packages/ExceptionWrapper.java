package com.spire.pdf.packages;

/**
 * A RuntimeException that keeps a message and its own cause, returned by getCause.
 */
public class ExceptionWrapper extends RuntimeException
{
	private Throwable cause;
	@Override
	public Throwable getCause()
	{
		return this.cause;
	}
	public ExceptionWrapper(String message, Throwable cause)
	{
		super(message);
		this.cause = cause;
	}
}
