package com.spire.pdf.packages;

import com.spire.pdf.PdfDocumentBase;

/**
 * Writes the objects of a document into a PDF file or a content stream: raw bytes, tokens
 * (titles), numbers, characters and whole objects, and keeps the position reached.
 */
public interface PdfWriter
{
	/**
	 * The document the written objects belong to.
	 */
	PdfDocumentBase getDocument();

	void setDocument(PdfDocumentBase value);

	/** Writes a number. */
	void setScale(float number);

	/** Writes characters in the writer's encoding. */
	void setTextChars(char[] text);

	/** Writes raw bytes. */
	void setData(byte[] data);

	/** Writes a token or text as it is. */
	void setTitle(String text);

	/** Writes an object (the object writes itself through this writer). */
	void setCompression(PdfObject2 pdfObject);

	/**
	 * The position reached in the output. setPosition moves it and setLength sets the output's
	 * size.
	 */
	long getPosition();

	void setPosition(long number);

	long getLength();

	void setLength(long value);
}
