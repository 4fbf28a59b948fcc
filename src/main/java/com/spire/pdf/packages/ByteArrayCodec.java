/*
 * Converts whole arrays of shorts, unsigned shorts, ints, unsigned 32-bit values held in longs,
 * floats and doubles to and from a byte array, with BinaryCodec2 doing the per-element reads and
 * writes. Elements are packed back to back from byte 0. Encoders fill a caller-supplied array,
 * which must hold the element count times the element width. Decoders size their result by integer
 * division of the byte length.
 */
package com.spire.pdf.packages;

/**
 * Provides codes for en-/decoding basic data types from/into a byte array.
 * 
 */
public final class ByteArrayCodec extends BinaryDataStream
{
    @Override
    public void shortsToBytes(short[] s, byte[] ba)
    {
        for (int i=0; i<s.length; i++) BinaryCodec2.writeShort(s[i], ba, i*2);
    }
    
    @Override
    public short[] bytesToShorts(byte[] ba)
    {
        // Integer division drops a trailing odd byte: a 5-byte array yields 2 shorts, and byte 4
        // is never read.
        short[] s = new short[ba.length/2];
        for (int i=0; i<s.length; i++)
        {
            s[i] = BinaryCodec2.readShort(ba, i*2);
        }
        return s;
    }
    
    @Override
    public void intsToUShorts(int[] in, byte[] ba)
    {
        for (int i=0; i<in.length; i++) BinaryCodec2.writeUnsignedShort(in[i], ba, i*2);
    }
    
    @Override
    public int[] bytesToUShorts(byte[] ba)
    {
        int[] us = new int[ba.length/2];
        for (int i=0; i<us.length; i++)
        {
            // The mask turns the signed short into its unsigned value, so a read of -1 becomes
            // 65535.
            us[i] = 0xFFFF & BinaryCodec2.readShort(ba, i*2);
        }
        return us;
    }
    
    @Override
    public void intsToBytes(int[] i, byte[] ba)
    {
        for (int j=0; j<i.length; j++) BinaryCodec2.writeInt(i[j], ba, j*4);
    }
    
    @Override
    public int[] bytesToInts(byte[] ba)
    {
        int[] i = new int[ba.length/4];
        for (int j=0; j<i.length; j++)
        {
            i[j] = BinaryCodec2.readInt(ba, j*4);
        }
        return i;
    }
    
    @Override
    public void longsToBytes(long[] l, byte[] ba)
    {
        // Each long takes four bytes, the width of an int, not eight; bytesToLongs reads them back
        // at the same stride.
        for (int i=0; i<l.length; i++) BinaryCodec2.writeUnsignedInt(l[i], ba, i*4);
    }
    
    @Override
    public long[] bytesToLongs(byte[] ba)
    {
        long[] l = new long[ba.length/4];
        for (int i=0; i<l.length; i++)
        {
            // Masking after the widening cast stops the int's sign bits from spreading into the
            // long, so a read of -1 becomes 4294967295.
            l[i] = 0xFFFFffffL & (long) BinaryCodec2.readInt(ba, i*4);
        }
        return l;
    }
    
    @Override
    public void floatsToBytes(float[] f, byte[] ba)
    {
        for (int i=0; i<f.length; i++)
            BinaryCodec2.writeFloat(f[i], ba, i*4);
    }
    
    @Override
    public float[] bytesToFloats(byte[] ba)
    {
        float[] f = new float[ba.length/4];
        for (int i=0; i<f.length; i++)
        {
            f[i] = BinaryCodec2.readFloat(ba, i*4);
        }
        return f;
    }
    
    @Override
    public void doublesToBytes(double[] d, byte[] ba)
    {
        for (int i=0; i<d.length; i++)
            BinaryCodec2.writeDouble(d[i], ba, i*8);
    }
    
    @Override
    public double[] bytesToDoubles(byte[] ba)
    {
        double[] d = new double[ba.length/8];
        for (int i=0; i<d.length; i++)
        {
            d[i] = BinaryCodec2.readDouble(ba, i*8);
        }
        return d;
    }
    
    public ByteArrayCodec(StreamBase option)
    {
        super(option);
    }
    public ByteArrayCodec(StreamBase option, boolean translateToBigEndian)
    {
        super(option, translateToBigEndian);
    }

}
