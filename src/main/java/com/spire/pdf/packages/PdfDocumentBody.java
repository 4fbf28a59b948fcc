package com.spire.pdf.packages;

/**
 * Represents the document body.
 */
public class PdfDocumentBody extends StreamContent
{
    private HeaderRecord header;

    /**
     * Gets the header.
     *
     * @return Header.
     */
    public HeaderRecord getHeader()
    {
        return this.header;
    }

    private LongPairRecord crossRef;

    /**
     * Gets the cross ref.
     *
     * @return Cross ref.
     */
    public LongPairRecord getCrossRef()
    {
        return this.crossRef;
    }

    private RecordHeader trailer;

    /**
     * Gets the trailer.
     *
     * @return Trailer.
     */
    public RecordHeader getTrailer()
    {
        return trailer;
    }

    /**
     * Sets the trailer.
     *
     * @param value Trailer.
     */
    public void setTrailer(RecordHeader value)
    {
        this.trailer = value;
    }
    /**
     * Initializes a new instance of the <see cref="PdfDocumentBody"/> class.
     */
    public PdfDocumentBody()
    {
        header = new HeaderRecord();
        crossRef = new LongPairRecord();
        trailer = new RecordHeader();
    }

    /**
     * Creates the header.
     *
     * @return Record header.
     */
    public static AttributeMatcher createHeader()
    {
        AttributeMatcher headerRecord = new AttributeMatcher();
        headerRecord.setSecondaryShort((short)0);
        headerRecord.setPrimaryShort((short)0);
        headerRecord.setIntValue(0xf006);
        return headerRecord;
    }
    /**
     * Reads the content.
     *
     * @param reader Reader.
     */
    @Override
    public void readContent(ByteStreamReader reader)
    {
        try
        {
            if(!AttributeMatcher.readAndMatch(createHeader(), reader))
            {
                throw new Exception(ErrorText5.text(""));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        this.getTrailer().readWith(reader);
        this.getCrossRef().readWith(reader);
        this.getHeader().readWith(reader);
    }

    /**
     * Writes the content.
     *
     * @param writer Writer.
     */
    @Override
    public void writeContent(PdfWriter2 writer)
    {
        this.setTrailer(PdfDocumentBody.createHeader().build());
        this.getTrailer().setTimestamp(16L + ((this.getCrossRef().getThird() - 1L) * 8L));
        this.getTrailer().writeWith(writer);
        this.getCrossRef().writeWith(writer);
        this.getHeader().writeWith(writer);
    }
}
