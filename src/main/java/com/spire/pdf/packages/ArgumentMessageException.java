/*
 * Argument exception that passes its message and optional cause to BaseArgumentException, with a
 * decoded default message.
 */
package com.spire.pdf.packages;

public class ArgumentMessageException extends BaseArgumentException
{
  public ArgumentMessageException(String paramString, Throwable paramThrowable)
  {
    super(paramString, paramThrowable);
  }

  public ArgumentMessageException(String paramString)
  {
    super(paramString);
  }

  public ArgumentMessageException()
  {
    super(ResourceStrings.decode(""));
  }
}
