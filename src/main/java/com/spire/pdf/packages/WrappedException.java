package com.spire.pdf.packages;

public class WrappedException extends ProcessingException {
   public Exception exception;

   public WrappedException(Exception exception) {
      this.exception = exception;
   }

   public Exception getException() {
      return this.exception;
   }
}
