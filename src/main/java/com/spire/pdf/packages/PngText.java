package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Byte helpers of the PNG text chunks: zero-terminated fields and the zlib stream (compression
 * method 0, the only one PNG defines) of compressed text.
 */
final class PngText
{
    private PngText()
    {
    }

    /** The index of the first zero byte from start on, or the data length when there is none. */
    static int zeroAt(byte[] data, int start)
    {
        int i = start;
        // When no zero byte follows, this returns data.length. Callers must check that before
        // reading past it.
        while (i < data.length && data[i] != 0)
            i++;
        return i;
    }

    static String read(byte[] data, int start, int end, Charset charset)
    {
        // An end before start gives an empty string rather than an exception.
        return new String(data, start, Math.max(0, end - start), charset);
    }

    static byte[] deflate(byte[] data)
    {
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        // finish() must come before the loop, or finished() never becomes true.
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // The output can exceed one 4096-byte buffer, so deflate is called until the stream is
        // done.
        while (!deflater.finished())
            out.write(buffer, 0, deflater.deflate(buffer));
        deflater.end();
        return out.toByteArray();
    }

    static byte[] inflate(byte[] data, int offset, int length)
    {
        Inflater inflater = new Inflater();
        inflater.setInput(data, offset, length);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try
        {
            while (!inflater.finished())
            {
                int n = inflater.inflate(buffer);
                // Zero bytes while input or a dictionary is needed means the stream cannot go on.
                // Breaking here avoids an endless loop and keeps what was already inflated.
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary()))
                    break;
                out.write(buffer, 0, n);
            }
        }
        catch (DataFormatException e)
        {
            // Corrupt data surfaces as an unchecked IllegalStateException.
            throw new IllegalStateException(e.getMessage(), e);
        }
        finally
        {
            // Releases the inflater's native memory on every path, errors included.
            inflater.end();
        }
        return out.toByteArray();
    }

    static byte[] latin1(String s)
    {
        // Characters outside ISO-8859-1 become '?'.
        return s.getBytes(StandardCharsets.ISO_8859_1);
    }
}
