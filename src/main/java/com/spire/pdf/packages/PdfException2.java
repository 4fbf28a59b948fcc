/*
 * Exception type extending BasePdfException. The no-argument form takes its message from
 * StringFormat.unscramble, and the others pass the message and cause through.
 */
package com.spire.pdf.packages;

public class PdfException2 extends BasePdfException
{
	public PdfException2()
	{
		super(StringFormat.unscramble(""));
	}

	public PdfException2(String message, Exception cause)
	{
		super(message, cause);
	}

	public PdfException2(String message)
	{
		super(message);
	}
}
