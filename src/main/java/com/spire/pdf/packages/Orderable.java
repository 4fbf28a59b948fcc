/*
 * Contract for items with a PdfObject2 key and a match test.
 */
package com.spire.pdf.packages;

public interface Orderable
{
	boolean matches(Orderable item);

	PdfObject2 getKey();

	void setKey(PdfObject2 value);
}
