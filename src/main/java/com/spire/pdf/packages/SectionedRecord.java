package com.spire.pdf.packages;

public class SectionedRecord extends BaseRecord implements CountSettable {
	private KeyedEntry header;
	private short count;
	public SectionedRecord()
	{
		count = 3;
		header = new KeyedEntry();
	    body = new RecordBody();
		footer = new RevisionFooter();
	}
	public void setHeader(KeyedEntry value)
	{
	    header = value;
	}
	public KeyedEntry getHeader() {
		return header;
	}
	private RecordBody body;
	public void setBody(RecordBody value)
	{
	    body = value;
	}
	public RecordBody getBody() {
		return body;
	}
	private RevisionFooter footer;
	@Override
	public void setCount(short value)
	{
		count = value;
	}
	@Override
	public void readContent(ByteStreamReader reader)
	{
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
