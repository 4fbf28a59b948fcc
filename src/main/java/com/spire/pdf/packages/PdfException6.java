/*
 * Checked exception that holds a LocalizedMessage and an optional cause; the message text is taken
 * once, in the default locale, when the exception is built.
 */
package com.spire.pdf.packages;

import java.util.Locale;

public class PdfException6 extends java.lang.Exception
{

    /**
     * Kept apart from Throwable's own cause field; getCause returns only this one, so initCause
     * does not change what getCause reports.
     */
    private Throwable cause;

    public com.spire.pdf.packages.LocalizedMessage error;

    @Override
    public Throwable getCause()
    {
        return cause;
    }

    public LocalizedMessage getError()
    {
        return error;
    }

    public PdfException6(LocalizedMessage error)
    {
        super(error.getMessage(Locale.getDefault()));
        this.error = error;
    }

    public PdfException6(LocalizedMessage error, Throwable cause)
    {
        super(error.getMessage(Locale.getDefault()));
        this.error = error;
        this.cause = cause;
    }
}
