/*
 * Holds an opaque byte block: writeBytes stores a copy of a slice, readBytes writes it back out,
 * and transferTo hands it to the encoder stream as a pending entry before the base transfer runs.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public final class OpaqueBytes extends AbstractDecoder 
{
    /**
     * Null until writeBytes runs, yet readBytes, getCapacity and transferTo all read it.
     */
    public byte[] data;
    
    @Override
    public int readBytes(byte[] buffer, int offset)
    {
        for (int i = 0; i < data.length; i++)
        {
            buffer[offset + i] = data[i];
        }
        // Returns the offset just past the copied bytes, e.g. offset 10 with 4 stored bytes gives
        // 14.
        return offset + data.length;
    }
    
    @Override
    public void writeBytes(byte[] buffer, int offset, int count) throws ParseException4, IOException
    {
        this.data = new byte[count];
        
        for (int i = 0; i < count; i++)
        {
            this.data[i] = buffer[offset + i];
        }
    }
    
    @Override
    public int getLength()
    {
        // A fixed 247, independent of how many bytes are stored; getCapacity reports that count
        // instead.
        return 247;
    }
    
    @Override
    public int getCapacity()
    {
        return data.length;
    }
    
    @Override
    public void transferTo(EncoderStream canvas, EncodingContext context, int options) throws ParseException4
    {
        // META_CREATEPALETTE: the palette takes the first free slot of the object table
        canvas.addPendingEntry(data);
        super.transferTo(canvas, context, options);
    }

}
