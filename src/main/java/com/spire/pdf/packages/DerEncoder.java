/*
 * Writes DER-style tag-length-value triples to an output stream and can rewrite tags as
 * context-specific ones. writeTlv emits the tag byte, then the length through writeLength, then
 * the content. writeTagged sends content to the inherited out stream, with explicit wrapping or
 * implicit retagging when the tagging constructor was used. The single-argument constructor leaves
 * tagging off, so tags pass through unchanged.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class DerEncoder extends EncoderBase
{

    public void writeTlv(OutputStream os, int tag, byte data[])
        throws IOException
    {
        os.write(tag);
        writeLength(os, data.length);
        os.write(data);
    }

    /**
     * Lengths up to 127 take one byte. Larger lengths use long form: a count byte with the high
     * bit set, then the length's bytes big-endian. For 300 (0x012C) the loop finds two bytes and
     * writes 0x82, 0x01, 0x2C.
     */
    private void writeLength(OutputStream os, int length)
        throws IOException
    {
        if(length > 127)
        {
            int len = length;
            int numOfBytes;
            int next;
            for(numOfBytes = 1; (next = len >>> 8) != 0; len = next)
                numOfBytes++;

            os.write((byte)(numOfBytes | 0x80));
            for(int i = (numOfBytes - 1) * 8; i >= 0; i -= 8)
                os.write((byte)(length >> i));

        } else
        {
            os.write((byte)length);
        }
    }

    public DerEncoder(OutputStream os, int tag, boolean explicit)
    {
        super(os);
        tagged = false;
        tagged = true;
        wrapContent = explicit;
        tagNumber = tag;
    }

    public void writeStream(OutputStream os, int tag, InputStream is)
        throws IOException
    {
        writeTlv(os, tag, StreamReader2.readAll(is));
    }

    public void writeTagged(int tag, byte content[])
        throws IOException
    {
        if(tagged)
        {
            // Setting bit 0x80 marks the tag as context-specific, with tagNumber in the low bits.
            int tagNum = 128 | tagNumber;
            // Explicit tagging encodes the complete inner TLV first, then wraps it in a
            // constructed context tag, 0xA0 | tagNumber.
            if(wrapContent)
            {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                writeTlv(bos, tag, content);
                int newTag = 160 | tagNum;
                writeTlv(out, newTag, bos.toByteArray());
            } else
            if((tag & 0x20) != 0)
            {
                // Implicit tagging replaces the tag but carries over the original tag's
                // constructed bit 0x20.
                writeTlv(out, 32 | tagNum, content);
            } else
            {
                writeTlv(out, tagNum, content);
            }
        } else
        {
            writeTlv(out, tag, content);
        }
    }

    public DerEncoder(OutputStream os)
    {
        super(os);
        tagged = false;
    }

    private boolean tagged;
    private boolean wrapContent;
    private int tagNumber;
}
