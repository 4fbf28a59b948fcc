/*
 * Reads and writes up to three parts in a fixed order: header, body, then footer. count decides
 * how many of them are present; it defaults to 3 and is set through setVersion.
 */
package com.spire.pdf.packages;

public class SectionedRecord extends BaseRecord implements EntryKind {
	private CompositeRecord3 header;
	private short count;
	public SectionedRecord()
	{
		count = 3;
		header = new CompositeRecord3();
	    body = new VersionedRecord();
		footer = new RevisionFooter();
	}
	public void setHeader(CompositeRecord3 value)
	{
	    header = value;
	}
	public CompositeRecord3 getHeader() {
		return header;
	}
	private VersionedRecord body;
	public void setBody(VersionedRecord value)
	{
	    body = value;
	}
	public VersionedRecord getBody() {
		return body;
	}
	private RevisionFooter footer;
	@Override
	public void setVersion(short value)
	{
		count = value;
	}
	@Override
	public void readContent(ByteStreamReader reader)
	{
	    // Reading and writing use the same thresholds. For example, count 2 handles the header and
	    // body but skips the footer, and count 0 or below handles nothing.
	    if (count > 0)
	    {
	        header.readWith(reader);
	    }
	    if (count > 1)
	    {
	        body.readWith(reader);
	    }
	    if (count > 2)
	    {
	        footer.readWith(reader);
	    }
	}
	@Override
	public void writeContent(PdfWriter2 writer)
	{
	    if (count > 0)
	    {
	        header.writeWith(writer);
	    }
	    if (count > 1)
	    {
	        body.writeWith(writer);
	    }
	    if (count > 2)
	    {
	        footer.writeWith(writer);
	    }
	}
}
