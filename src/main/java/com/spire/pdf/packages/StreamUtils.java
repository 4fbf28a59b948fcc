/*
 * Static helpers for byte data: inflating and deflating whole arrays, moving a stream's position,
 * reading big- and little-endian integers and four-character tags one byte at a time, reading a
 * whole stream while keeping its position, and converting one CMYK sample to RGB. The InputStream
 * overloads wrap the stream with SeekableStream and delegate to the StreamBase versions.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

public class StreamUtils
{

    /**
     * @param inp input data
     * @param strict use a large buffer and return null on failure
     * @return the decompressed bytes
     */
    public static byte[] decompress(byte[] inp, boolean strict)
    {
    	ByteBuffer2 istr = new ByteBuffer2(inp);
        InflaterStream fstr = new InflaterStream(istr);
        ByteBuffer2 bos = new ByteBuffer2();
        
        try
        {
        	// Lenient mode reads one byte at a time, so every byte inflated before a failure is
        	// already in bos when the catch returns it; strict mode reads 4092 bytes at a time and
        	// returns null on any exception.
        	int buflen = 1;
        	if (strict)
        		buflen = 4092;
        	
            byte[] buf = new byte[buflen];
            int rd;
            while ((rd = fstr.read(buf, 0, buf.length)) > 0)
            {
                bos.write(buf, 0, rd);
            }
            fstr.close();
            bos.close();
            return bos.toByteArray();
        }
        catch (Exception ex)
        {
        	if (strict)
        		return null;
        	else
        		return bos.toByteArray();
        }
        finally
        {
            fstr.close();
            bos.close();
        }
    }

	public static byte[] decompressAny(byte [] inp) 
	{
		byte [] result = decompress(inp, true);
		// Only when the strict pass fails is the input inflated again in lenient mode, which
		// yields what was inflated before the failure.
		if (result == null) result = decompress(inp, false);
		return result;
	}

    public static void skip(InputStream istr, int size)
    {
        advance (SeekableStream.fromInputStream(istr), size);
    }

    // Reads count bytes into b starting at offset
    private static void readFully(StreamBase inp, byte[] b, int offset, int count)
    {
        while (count > 0)
        {
            int rd;
            if ((rd = inp.read(b, offset, count)) <= 0)
                try {
					throw new IOException(StringDecoder.decode(""));
				} catch (IOException e) {
					e.printStackTrace();
				}
            count -= rd;
            offset += rd;
        }
    }

    public static void advance(StreamBase istr, int size)
    {
        // This is a relative seek: a size of 10 moves the position from p to p + 10, and a
        // negative size moves it back.
        istr.setPosition(istr.getPosition() + size);
    }
    public static byte[] compress(byte[] data)
    {
    	ByteBuffer2 byteArrayOutputStream = new ByteBuffer2();
        try
        {
        	// construct a new deflater
        	DeflaterStream deflater = new DeflaterStream(byteArrayOutputStream, 0, 9);
        	deflater.write(data, 0, data.length);
        	// finish must run before toByteArray so that the deflater's remaining output reaches
        	// the buffer.
        	deflater.finish();
            return byteArrayOutputStream.toByteArray();
        }
        finally
        {
            if (byteArrayOutputStream != null)
                byteArrayOutputStream.close();
        }
    }

	public static int readUInt16LE(InputStream isp) 
	{
        return readUInt16LE(SeekableStream.fromInputStream(isp));
	}

    public static int readUShortBE(StreamBase isp)
    {
		int ch1 = isp.readByte();
		int ch2 = isp.readByte();
		// Java evaluates the left operand first, so the first byte is the high one: 0x12 then 0x34
		// give 0x1234 = 4660.
		return (ch1 << 8) + ch2;        
    }

    public static int readUInt16BE(StreamBase isp)
    {
        return (isp.readByte() << 8) + isp.readByte();
    }

    public static int readUInt16LE(StreamBase istr)
    {
        // The first byte read is the low one: 0x34 then 0x12 give 0x1234.
        return istr.readByte() + (istr.readByte() << 8);
    }

    public static int readUShortBE(InputStream isp) 
    {
        return readUShortBE(SeekableStream.fromInputStream(isp));
    }
    
    public static int readUShortBEAlt(StreamBase istr) 
    {
    	 int ch1 = istr.readByte();
         int ch2 = istr.readByte();
         return (ch1 << 8) + ch2;
    }
    
    public static int readUShortBEAlt(InputStream isp) 
    {
    	return readUShortBEAlt(SeekableStream.fromInputStream(isp));
    }
    
    public static int unsignedShiftRight(int op1, int op2)
    {
		if (op2 < 1)
		{
			return op1;
		}
		else
		{
			// Masking into a long drops sign extension, so zeros shift in: op1 = -16 (0xFFFFFFF0)
			// and op2 = 4 give 0x0FFFFFFF = 268435455. A count of 32 gives 0, and a count below 1
			// returns op1 unchanged.
			long op = op1 & 0xffffffffl;
			return (int) (op >> op2);
		}        
    }

    public static int readInt32BE(StreamBase isp)
    {
    	 int ch1 = isp.readByte();
         int ch2 = isp.readByte();
         int ch3 = isp.readByte();
         int ch4 = isp.readByte();
         // The sum is computed in int, so a first byte of 0x80 or more gives a negative result;
         // 0xFF, 0xFF, 0xFF, 0xFE gives -2.
         return (ch1 << 24) + (ch2 << 16) + (ch3 << 8) + ch4;
    }

    public static long readInt32BE(InputStream isp)
    {
        return readInt32BE(SeekableStream.fromInputStream(isp));
    }
    
    public static long readUInt32BE(StreamBase isp)
    {
		int ch1 = isp.readByte ();
		int ch2 = isp.readByte ();
		int ch3 = isp.readByte ();
		int ch4 = isp.readByte ();
		return ((ch1 << 24) + (ch2 << 16) + (ch3 << 8) + (ch4 << 0));
    }  
    
    public static long readUInt32BE(InputStream isp)
    {
        return readUInt32BE(SeekableStream.fromInputStream(isp));
    }      
    
    public static String readFourCharString(StreamBase isp)
    {
        StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 4; i++)
		{
			// Each byte becomes one char by its numeric value, so 0x41 reads as 'A'.
			sb.append((char) isp.readByte());
		}
		return sb.toString();
    }
    
    public static String readFourCharString(InputStream isp)
    {
        return readFourCharString(SeekableStream.fromInputStream(isp));
    }

    public static ByteBuffer2 readAll(final StreamBase stream) {
        if (stream == null) {
            throw new NullPointerException("stream");
        }

        final long old = stream.getPosition();
        // Reads from the start whatever the current position is; the old position is restored at
        // the end.
        stream.seek(0L, 0);

        final ByteBuffer2 buff = new ByteBuffer2((int) stream.remaining());
        final byte[] buffer = new byte[2048];

        // read the stream in chunks until a short read
        int bytesRead;

        do {
            // Every chunk is appended, including the final short one, and a chunk shorter than
            // 2048 bytes ends the loop. A stream of exactly 4096 bytes therefore takes a third
            // read to stop.
            bytesRead = stream.readBytes(buffer, 0, buffer.length);
            buff.write(buffer, 0, bytesRead);
        }
        while (bytesRead >= buffer.length);

        stream.seek(old, 0);

        return buff;
    }

    /**
     * Writes the whole content of a buffer, from its start, to an output stream.
     */
    public static void copyTo(final ByteBuffer2 source, final java.io.OutputStream target) {
        try {
            target.write(source.toArray());
            target.flush();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }


    public static void cmykToRgb(byte cyanb,
                                 byte magentab,
                                 byte yellowb,
                                 byte blackb,
                                 byte[] r,
                                 byte[] g,
                                 byte[] b) {

        float cyan = (cyanb & 0xFF) / 255f;
        float magenta = (magentab & 0xFF) / 255f;
        float yellow = (yellowb & 0xFF) / 255f;
        float black = (blackb & 0xFF) / 255f;

        float r1 = cyan * (1.0f - black) + black;
        float g1 = magenta * (1.0f - black) + black;
        float b1 = yellow * (1.0f - black) + black;

        // Inverts coverage to light and adds 0.5 so that the int cast rounds: coverage 0.5 gives
        // 127.5 + 0.5 = 128, and no ink gives 255.
        r1 = (1.0f - r1) * 255.0f + 0.5f;
        g1 = (1.0f - g1) * 255.0f + 0.5f;
        b1 = (1.0f - b1) * 255.0f + 0.5f;

        // Results go out through index 0 of the caller's arrays; values above 127 wrap to negative
        // bytes, so 255 is stored as -1.
        r[0] = (byte) (int) r1;
        g[0] = (byte) (int) g1;
        b[0] = (byte) (int) b1;
    }
}
