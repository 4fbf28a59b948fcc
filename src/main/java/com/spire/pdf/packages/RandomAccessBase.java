package com.spire.pdf.packages;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;

/**
 * A random access file read and written through a buffer of its own. Subclasses give the
 * byte order of the multi-byte types. Reading past the end throws an EOFException wrapped in
 * UncheckedIOException; writing to a file opened read-only ("r") throws too. Mode "rw"
 * truncates an existing file, "rw+" keeps its contents.
 */
public abstract class RandomAccessBase
{
    /**
     * Only the file's name is kept. It is the message of the read-only write error and the result
     * of toString.
     */
    private String fileName;
    private boolean isReadOnly = true;
    private RandomAccessFile theFile;

    /** The buffer that holds the bytes from offset on. */
    protected byte[] byteBuffer;
    /** Whether the buffer holds bytes not yet written to the file. */
    protected boolean byteBufferChanged;
    /** The position in the file of the buffer's first byte. */
    protected int offset;
    /** The current position within the buffer. */
    protected int position;
    /** The number of valid bytes in the buffer. */
    protected int maxByte;
    /** Whether the end of the file lies within the buffer. */
    protected boolean isEOFInBuffer;

    /**
     * Mode "rw" deletes an existing file, so it starts empty. "rw+" is passed on as "rw" because
     * RandomAccessFile accepts only r, rw, rws and rwd. A read-only empty file throws here, since
     * reading at 0 is already past its end.
     */
    protected RandomAccessBase(File file, String mode, int bufferSize)
    {
        fileName = file.getName();
        if (mode.equals("rw") || mode.equals("rw+"))
        {
            isReadOnly = false;
            if (mode.equals("rw") && file.exists())
            {
                file.delete();
            }
            mode = "rw";
        }
        try
        {
            theFile = new RandomAccessFile(file, mode);
            byteBuffer = new byte[bufferSize];
            readNewBuffer(0);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    protected RandomAccessBase(File file, String mode)
    {
        this(file, mode, 512);
    }

    protected RandomAccessBase(String name, String mode, int bufferSize)
    {
        this(new File(name), mode, bufferSize);
    }

    protected RandomAccessBase(String name, String mode)
    {
        this(name, mode, 512);
    }

    /** Flushes the buffer if it changed and reads the file from off on into it. */
    protected final void readNewBuffer(int off) throws IOException
    {
        // Pending writes go out before the buffer is reused, or they would be lost.
        if (byteBufferChanged)
        {
            flush();
        }
        // Only a read-only file stops at its end. A writable one may be read into past it and then
        // extended.
        if (isReadOnly && off >= theFile.length())
        {
            throw new EOFException();
        }
        offset = off;
        theFile.seek(offset);
        maxByte = theFile.read(byteBuffer, 0, byteBuffer.length);
        position = 0;
        if (maxByte < byteBuffer.length)
        {
            isEOFInBuffer = true;
            // RandomAccessFile.read returns -1 at the end. It becomes 0, so position and maxByte
            // still bound the valid bytes.
            if (maxByte == -1)
            {
                maxByte++;
            }
        }
        else
        {
            isEOFInBuffer = false;
        }
    }

    private void refill(int off)
    {
        try
        {
            readNewBuffer(off);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    private static UncheckedIOException endOfFile()
    {
        return new UncheckedIOException(new EOFException());
    }

    public void close()
    {
        flush();
        byteBuffer = null;
        try
        {
            theFile.close();
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    public int getPos()
    {
        return offset + position;
    }

    /** The position in the file the next read or write starts at. */
    public int position()
    {
        return getPos();
    }

    public int length()
    {
        int len;
        try
        {
            len = (int) theFile.length();
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
        // Unflushed writes may reach past the file's length, so the larger value wins. For
        // example, a 100-byte file with 10 valid bytes buffered at 96 has length 106.
        return offset + maxByte <= len ? len : offset + maxByte;
    }

    public void seek(int off)
    {
        // A target within the buffer's capacity only moves the position. A writable file may move
        // past maxByte, and later writes extend the valid bytes.
        if (off >= offset && off < offset + byteBuffer.length)
        {
            // Moving exactly to the end of a read-only file is allowed, but not beyond it.
            if (isReadOnly && isEOFInBuffer && off > offset + maxByte)
            {
                throw endOfFile();
            }
            position = off - offset;
        }
        else
        {
            // A target outside the buffer reloads from there. This flushes first and throws at or
            // past the end of a read-only file.
            refill(off);
        }
    }

    public int read()
    {
        while (true)
        {
            if (position < maxByte)
            {
                return byteBuffer[position++] & 0xFF;
            }
            if (isEOFInBuffer)
            {
                // After the end, getPos reports one past the last byte.
                position = maxByte + 1;
                throw endOfFile();
            }
            // The next buffer starts where this one's valid bytes ended, and the loop tries again.
            refill(offset + position);
        }
    }

    /** Reads up to len bytes; returns how many were read, -1 at the end of the file. */
    public int read(byte[] b, int off, int len)
    {
        int count = 0;
        while (count < len)
        {
            if (position < maxByte)
            {
                int clen = Math.min(maxByte - position, len - count);
                System.arraycopy(byteBuffer, position, b, off + count, clen);
                position += clen;
                count += clen;
            }
            else if (isEOFInBuffer)
            {
                break;
            }
            else
            {
                refill(offset + position);
            }
        }
        // A partial read at the end returns the count. The result is -1 only when nothing was read
        // and len is positive, and len 0 gives 0.
        return count == 0 && len > 0 ? -1 : count;
    }

    public void readFully(byte[] b, int off, int len)
    {
        while (len > 0)
        {
            if (position < maxByte)
            {
                int clen = Math.min(maxByte - position, len);
                System.arraycopy(byteBuffer, position, b, off, clen);
                position += clen;
                off += clen;
                len -= clen;
            }
            else if (isEOFInBuffer)
            {
                // The bytes copied before the end stay in b when the exception is thrown.
                position = maxByte + 1;
                throw endOfFile();
            }
            else
            {
                refill(offset + position);
            }
        }
    }

    public void write(int b)
    {
        // Past the buffer's capacity, the buffer is reloaded to start at the write position.
        while (position >= byteBuffer.length)
        {
            refill(offset + position);
        }
        if (isReadOnly)
        {
            throw new UncheckedIOException(new IOException(fileName));
        }
        byteBuffer[position] = (byte) b;
        // A write at or past the valid bytes extends them, so flush writes it out.
        if (position >= maxByte)
        {
            maxByte = position + 1;
        }
        position++;
        byteBufferChanged = true;
    }

    public void write(byte[] b, int off, int len)
    {
        // Byte by byte, so a write crossing the buffer's end reloads the buffer in between.
        for (int i = off; i < off + len; i++)
        {
            write(b[i]);
        }
    }

    public void writeByte(int v)
    {
        write(v);
    }

    public void flush()
    {
        if (byteBufferChanged)
        {
            try
            {
                theFile.seek(offset);
                // The whole valid region is rewritten, including bytes that were only read.
                theFile.write(byteBuffer, 0, maxByte);
            }
            catch (IOException e)
            {
                throw new UncheckedIOException(e);
            }
            byteBufferChanged = false;
        }
    }

    public byte readByte()
    {
        return (byte) read();
    }

    public int readUnsignedByte()
    {
        return read();
    }

    public int skipBytes(int n)
    {
        if (n < 0)
        {
            throw new IllegalArgumentException();
        }
        // Within the valid bytes only the position moves. Otherwise seek applies, with its
        // end-of-file checks. The result is always n.
        if (n <= maxByte - position)
        {
            position += n;
        }
        else
        {
            seek(offset + position + n);
        }
        return n;
    }

    public abstract short readShort();

    public abstract int readUnsignedShort();

    public abstract int readInt();

    public abstract long readUnsignedInt();

    public abstract long readLong();

    public abstract float readFloat();

    public abstract double readDouble();

    public abstract void writeShort(int v);

    public abstract void writeInt(int v);

    public abstract void writeLong(long v);

    public abstract void writeFloat(float v);

    public abstract void writeDouble(double v);

    @Override
    public String toString()
    {
        return fileName;
    }
}
