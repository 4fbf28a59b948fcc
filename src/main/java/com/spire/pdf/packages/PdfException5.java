/*
 * Exception layered on FileOperationException with message, message-plus-cause and no-argument
 * constructors. The no-argument form uses a decoded default message.
 */
package com.spire.pdf.packages;

@AnnotationMarker
public class PdfException5 extends FileOperationException
{
	public PdfException5(String message, Throwable cause)
	{
		super(message, cause);
	}
	public PdfException5()
	{
		super(ContentLayout.decodeString(""));
	}
	public PdfException5(String message)
	{
		super(message);
	}
}
