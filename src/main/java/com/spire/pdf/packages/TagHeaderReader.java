/*
 * Holds the length, tag number and class of a header alongside an abstract readHeader over a byte
 * array and offset.
 */
package com.spire.pdf.packages;

public abstract class TagHeaderReader
{
    public int contentLength;
    public int headerLength;
    public int tagNumber;
    public int tagClass;

    public abstract int readHeader(byte[] data, int offset) throws ParseException4;
}
