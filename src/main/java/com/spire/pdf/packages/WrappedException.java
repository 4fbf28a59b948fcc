/*
 * Wraps another exception and reports it as the cause. The message-only constructor leaves the
 * wrapped exception null, so getCause then returns null.
 */
package com.spire.pdf.packages;

public class WrappedException extends ProcessingException {
   public Exception exception;

   public WrappedException(Exception exception) {
      this.exception = exception;
   }

   public Exception getException() {
      return this.exception;
   }

    @Override
    public Throwable getCause() {
        return this.exception;
    }

    public WrappedException(String message, Exception exception) {
        super(message);
        this.exception = exception;
    }

    public WrappedException(String message) {
        super(message);
    }
}
