/*
 * An unchecked PDF error; the no-argument form uses a decoded default message.
 */
package com.spire.pdf.packages;

public class PdfRuntimeException extends RuntimeException
{
    public PdfRuntimeException(String message)
    {
        super(message);
    }

    public PdfRuntimeException()
    {
        super(ErrorDetail.decode(""));
    }
}
