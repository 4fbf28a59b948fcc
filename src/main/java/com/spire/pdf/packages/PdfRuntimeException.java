package com.spire.pdf.packages;

public class PdfRuntimeException extends Messages7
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
