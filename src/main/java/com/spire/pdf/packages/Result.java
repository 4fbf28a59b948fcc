/*
 * Single-method callback that is handed a StreamBase to write its output to.
 */
package com.spire.pdf.packages;

public interface Result
{
  public void accept(StreamBase outputStream);
}
