/*
 * Carries an integer error code and optional certificate details along with the message and inner
 * exception. The code defaults to 16 when a constructor does not set it, and only the
 * four-argument constructor sets the details.
 */
package com.spire.pdf.packages;

@AnnotationMarker
public class PdfErrorException extends PdfException {
    private int errorCode=16;
    private CertificateInfo3 details;

    public int getErrorCode() {
        return errorCode;
    }

    public PdfErrorException()
    {
    }

    public PdfErrorException(String message)
    {
        super(message);
    }

    public PdfErrorException(String message, int errorCode)
    {
        super(message);
        this.errorCode=errorCode;
    }

    public PdfErrorException(String message,com.spire.ms.System.Exception inner)
    {
        super(message,inner);
    }

    public PdfErrorException(String message,com.spire.ms.System.Exception inner,int errorCode)
    {
        super(message,inner);
        this.errorCode=errorCode;
    }

    public PdfErrorException(String message,com.spire.ms.System.Exception inner,int errorCode,CertificateInfo3 info){
        super(message,inner);
        this.errorCode=errorCode;
        this.details=info;
    }

    /**
     * This returns null unless the object was built with the constructor that takes a
     * CertificateInfo3.
     */
    public CertificateInfo3 getDetails(){
        return details;
    }
}
