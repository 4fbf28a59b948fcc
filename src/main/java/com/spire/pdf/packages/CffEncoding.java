/*
 * Base for CFF encodings, with a factory that returns a predefined encoding for special offsets or
 * reads one from the stream.
 */
package com.spire.pdf.packages;

public abstract class CffEncoding
{
    public abstract void write(CffWriterTarget cffWriterTarget);

    public abstract int transform(int q);

    public abstract int size();

    public static CffEncoding read(CffReader cr, int offset)
    {
        if (PredefinedEncoding.isPredefinedEncoding(offset))
        {
            PredefinedEncoding p = new PredefinedEncoding(offset);
            return p;
        } else
        {
            // Only this branch moves the reader.
            cr.seek(offset);
            return CharsetReader.readCharset(cr);
        }
    }
}
