/*
 * Exception type with three constructors, a method that throws NotSupportedException2 whatever its
 * arguments, and a details object created lazily on first request.
 */
package com.spire.pdf.packages;

public final class DetailedException extends Asn1Exception
{
    private ErrorDetails details;
    
    public DetailedException(final String s) {
        super(s);
    }
    
    public DetailedException(final String s, final Exception ex) {
        super(s, ex);
    }
    
    public DetailedException() {
        super(EncodedStrings.decode(""));
    }
    
    public void throwUnsupported(final MessageCatalogKeys messageCatalogKeys, final ErrorContext context) {
        throw new NotSupportedException2();
    }
    
    public ErrorDetails getDetails() {
        // Created once and then reused, so every caller gets and can change the same instance.
        if (this.details == null) {
            this.details = new ErrorDetails();
        }
        return this.details;
    }
}
