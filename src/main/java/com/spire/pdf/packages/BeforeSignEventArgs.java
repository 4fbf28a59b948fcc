package com.spire.pdf.packages;

/**
 * The arguments of a document's before-sign event, raised once the document is written and before
 * its stream closes: the writer, through which a signature fills in its byte range and contents.
 */
public class BeforeSignEventArgs
{
	private final PdfStreamWriter4 writer;

	public BeforeSignEventArgs(PdfStreamWriter4 writer)
	{
		// A null writer is refused here, so getWriter never returns null.
		if (writer == null)
		{
			throw new NullPointerException("writer");
		}
		this.writer = writer;
	}

	public PdfStreamWriter4 getWriter()
	{
		return writer;
	}
}
