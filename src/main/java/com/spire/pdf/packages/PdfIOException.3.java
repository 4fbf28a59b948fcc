package com.spire.pdf.packages;

import java.io.IOException;

public class PdfIOException extends IOException
{
	private final Throwable cause;

	@Override
	public Throwable getCause()
	{
		return this.cause;
	}
	
	public PdfIOException(String message, Throwable cause)
	{
		super(message);
		this.cause = cause;
		return;
	}
	
	public PdfIOException(String message)
	{
		super(message);
		this.cause = null;
		return;
	}
}
