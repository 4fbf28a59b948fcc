package com.spire.pdf.packages;

import java.io.File;

/**
 * Checks the files that the document reads and reads them, or an image's stream, whole
 * (the text helpers are in {@link FileValidator2}).
 */
public final class FileValidator
{
    private FileValidator()
    {
    }

    /** Throws when no file stands at the path. */
    public static void validate(String fileName)
    {
        if (fileName == null)
        {
            throw new NullArgumentException("fileName");
        }
        if (!new File(fileName).isFile())
        {
            throw new FileOperationException(fileName);
        }
    }

    /** The whole content of the stream, from its start, as the data of a PDF stream. */
    public static ByteBuffer2 validate(StreamBase stream)
    {
        return readContent(stream);
    }

    /** The whole content of the stream, from its start, in a buffer that can be written on. */
    public static ByteBuffer2 readContent(StreamBase stream)
    {
        byte[] data = readAll(stream);
        ByteBuffer2 buffer = new ByteBuffer2();
        buffer.write(data, 0, data.length);
        return buffer;
    }

    /** The bytes of the stream from its start; the stream's position is kept. */
    public static byte[] readAll(StreamBase stream)
    {
        if (stream == null)
        {
            throw new NullArgumentException("stream");
        }
        long position = stream.getPosition();
        stream.setPosition(0L);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] block = new byte[4096];
        int count;
        while ((count = stream.readBytes(block, 0, block.length)) > 0)
        {
            out.write(block, 0, count);
        }
        stream.setPosition(position);
        return out.toByteArray();
    }

    /** The file's bytes in a stream, after checking that the file is there. */
    public static StreamBase readFile(String fileName)
    {
        validate(fileName);
        return new ByteBuffer2(FileHelper.readAllBytes(fileName));
    }
}
