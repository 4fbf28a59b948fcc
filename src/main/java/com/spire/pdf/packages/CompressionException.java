/*
 * Unchecked exception holding a message and a cause kept in its own field and returned by
 * getCause.
 */
package com.spire.pdf.packages;

public class CompressionException extends IllegalStateException {

  private Throwable cause;

  public Throwable getCause() {
    return cause;
  }

  public CompressionException(final String message, final Throwable throwable) {
    super(message);
    this.cause = throwable;
  }
}
