/*
 * Exception type for this package that forwards every constructor to BasePdfException. The cause
 * can be the library's own Exception type or a plain Throwable, and the no-argument form uses a
 * decoded default message.
 */
package com.spire.pdf.packages;

public class PdfException extends BasePdfException
{
    public PdfException(final String message) {
        super(message);
    }
    
    public PdfException(final String message, final com.spire.ms.System.Exception innerException) {
        super(message, innerException);
    }
    
    public PdfException(final String message, final Throwable innerException) {
        super(message, innerException);
    }
    
    public PdfException() {
        super(LabelDecoder.decode(""));
    }
}
