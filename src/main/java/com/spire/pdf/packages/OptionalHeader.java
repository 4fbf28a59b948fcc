package com.spire.pdf.packages;

public class OptionalHeader extends StreamContent{

	/// <summary>
    /// present flag
    /// </summary>
    private boolean present = false;
    /// <summary>
    /// the content
    /// </summary>
    private PackedHeader content = null;

    /// <summary>
    /// get the present flag
    /// </summary>
    public boolean isPresent()    {        return present;    }
 
    /// <summary>
    /// get the header
    /// </summary>
    public PackedHeader getContent() { return content; }
    /// <summary>
    /// set the header
    /// </summary>
    public void setContent(PackedHeader c) { present = (content = c)!=null; }

    public void setPresent(boolean value)
    {
        present=value;
    }
 
    /// <summary>
    /// write the content to the given writer
    /// </summary>
    /// <param name="writer">writer</param>
    @Override
    public void writeContent(PdfWriter2 writer)
    {
        if (!present)
            return;
        getContent().writeWith(writer);
    }
    /// <summary>
    /// read the content from the given reader
    /// </summary>
    /// <param name="reader">reader</param>
    @Override
    public void readContent(ByteStreamReader reader)
    {
        if (!present)
            return;
        setContent(new PackedHeader());
        getContent().readFrom(reader);
    }
	
}
