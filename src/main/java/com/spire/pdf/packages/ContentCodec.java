/*
 * Reads a part's content from a stream reader and writes it to a writer.
 */
package com.spire.pdf.packages;

public interface ContentCodec {
	public void readWith(ByteStreamReader reader);
	public void writeWith(PdfWriter2 writer);
}
