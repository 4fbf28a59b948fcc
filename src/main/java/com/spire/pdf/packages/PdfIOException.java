/*
 * An IOException that keeps its own cause, given through the two-argument constructor, and returns
 * it from getCause; the message-only constructor leaves it null.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class PdfIOException extends IOException
{
    private Throwable cause;

	private static final long serialVersionUID = 1L;
	
	public PdfIOException(String message)
	{
		super(message);
		this.cause = null;
		return;
	}

    public PdfIOException(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }

}
