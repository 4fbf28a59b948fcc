/*
 * Encodes a tagged wrapper around an inner value in one of three forms chosen by two inherited
 * flags: indirect writes the tag with empty content, direct wraps the inner encoding in its own
 * tag and length, and the remaining form rewrites the inner encoding under this tag. encodedLength
 * and writeTo make the same three-way choice, so their results must stay in step.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class PdfPrimitive extends PdfValueBase
{
    private static final byte[] EMPTY_CONTENT = new byte[0];

    public PdfPrimitive(int tagNo, PropertyHolder2 obj)
    {
        super(true, tagNo, obj);
    }

    public PdfPrimitive(boolean explicit, int tagNo, PropertyHolder2 obj)
    {
        super(explicit, tagNo, obj);
    }

    @Override
    public boolean isConstructed()
    {
        // The wrapper counts as constructed in the indirect and direct forms; otherwise it takes
        // on the inner value's form.
        return indirect || direct || payload.getResources().toDer().isConstructed();
    }

    @Override
    public int encodedLength()
            throws IOException
    {
        if (indirect)
        {
            // The extra byte is the single length byte of empty content.
            return LengthCoder.tagLength(type) + 1;
        }
        AsnPrimitive dEROctets = payload.getResources().toDer();
        int length = dEROctets.encodedLength();
        if (direct)
        {
            return LengthCoder.tagLength(type) + LengthCoder.lengthOf(length) + length;
        }
        // Replaces the inner value's tag with this one, which assumes a one-byte inner tag: a
        // 5-byte inner encoding under a one-byte tag gives 1 + 4 = 5.
        return LengthCoder.tagLength(type) + (length - 1);
    }

    @Override
    public void writeTo(DataSink output)
            throws IOException
    {
        if (indirect)
        {
            output.writeTaggedBytes(160, type, EMPTY_CONTENT);
            return;
        }
        AsnPrimitive dEROctets = payload.getResources().toDer();
        if (direct)
        {
            output.writeTag(160, type);
            output.writeLength(dEROctets.encodedLength());
            output.writeObject(dEROctets);
        }
        else
        {
            // In ASN.1, 160 marks a constructed context-specific tag and 128 a primitive one,
            // chosen to match the inner value.
            int flags = dEROctets.isConstructed()
                    ? 160
                    : 128;
            output.writeTag(flags, type);
            output.writeEncoded(dEROctets);
        }
    }
}
