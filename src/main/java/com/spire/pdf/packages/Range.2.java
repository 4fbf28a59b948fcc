package com.spire.pdf.packages;

public class Range
{
    private int start;      // in bytes
    private int length;     // in bytes

    public Range(int start, int length)
    {
        this.start = start;
        this.length = length;
    }

    public int getStart()
    {
        return start;
    }

    public void setStart(int s)
    {
        this.start = s;
    }

    public int getLength()
    {
        return length;
    }

    public void setLength(int l)
    {
        this.length = l;
    }

}
