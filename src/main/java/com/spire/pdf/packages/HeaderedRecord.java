/*
 * Holds a header and a trailer, each starting as a fresh object; readContent fills the header and
 * then the trailer from one reader, getStatistics returns the same header as getHeader, and
 * writeContent throws UnsupportedOperationException.
 */
package com.spire.pdf.packages;

public class HeaderedRecord extends StreamContent
{
	private GlyphHeader header = new GlyphHeader();
	private RecordTrailer trailer = new RecordTrailer();
	@Override
	public void writeContent(PdfWriter2 writer)
	{
		throw new UnsupportedOperationException();
	}

	public void setHeader(GlyphHeader value)
	{
		header = value;
	}
	
	public GlyphHeader getHeader()
	{
		return header;
	}

	// The header record carries the document statistics (pages, words, characters, lines, paragraphs).
	public GlyphHeader getStatistics()
	{
		return header;
	}
	
	@Override
	public void readContent(ByteStreamReader reader)
	{
		header.readWith(reader);
		trailer.readWith(reader);
	}


}
