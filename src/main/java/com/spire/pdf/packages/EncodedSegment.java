/*
 * Holds the payload, stream, settings and length given to its constructor and returns them
 * unchanged, passing 1 to AbstractSource.
 */
package com.spire.pdf.packages;

/**
 * 这个类主要用来表示编码段。
 **/

public final class EncodedSegment extends AbstractSource
{
    private byte[] payload;
    private StreamWriter3 header;
    private IdentifierHolder table;
    private int count;


    @Override
    public byte[] getData()
    {
        return payload;
    }


    public EncodedSegment(byte[] data, StreamWriter3 stream, IdentifierHolder configuration, int len)
    {
        super(1);
        payload = data;
        header = stream;
        table = configuration;
        count = len;
    }


    /**
     * The length is stored as passed and is not taken from the payload array's length.
     */
    @Override
    public int getLength()
    {
        return count;
    }


    @Override
    public StreamWriter3 getStream()
    {
        return header;
    }


    @Override
    public IdentifierHolder getSettings()
    {
        return table;
    }
}
