/*
 * Wraps a character string as a primitive element whose content is each character written as two
 * big-endian bytes. The static factories resolve the input first. An element already of this type
 * is returned as is. A raw byte array is parsed through fromBytes. With implicit tagging, the
 * octets of an octet string are decoded directly. encodedLength, encodeTo and the byte-array
 * constructor all rely on the same rule: two content bytes per character.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class BmpString
    extends AsnPrimitive
    implements TextProvider
{
    private char[]  string;

    public static BmpString getInstance(
        PdfValueBase  obj,
        boolean             explicit)
    {
        AsnPrimitive o = obj.getResolved();
        // With explicit tagging, or when the resolved object already has this type, the object is
        // used as it is; otherwise it is treated as an implicitly tagged octet string.
        if (explicit || (o instanceof BmpString))
        {
            return getInstanceFromObject(o);
        }
        else
        {
            return new BmpString(Asn1OctetString.getInstance(o).getOctets());
        }
    }

    public static BmpString getInstanceFromObject(
        Object  obj)
    {
        // A null input yields null rather than an exception.
        if ((obj == null) || (obj instanceof BmpString))
        {
            return (BmpString)obj;
        }
        if (obj instanceof byte[])
        {
            try
            {
                return (BmpString)fromBytes((byte[])obj);
            }
            catch (Exception e)
            {
                // Any parse failure, including a failed cast of the parsed result, is rethrown as
                // IllegalArgumentException carrying the cause's text.
                throw new IllegalArgumentException(GlyfSubsetter.unscramble("")+e.toString()); //$NON-NLS-1$
            }
        }
        
        throw new IllegalArgumentException(ResourceStrings.decode("") +obj.getClass().getName());
    }

    /**
     * Decodes the string from big-endian two-byte characters.
     */
    public BmpString(
        byte[]  string)
    {
        // An odd-length input silently drops its last byte, for example 5 bytes give 2 characters.
        char[]  cs = new char[string.length / 2];

        for (int i = 0; i != cs.length; i++)
        {
            // The high byte is sign-extended by the shift, but the char cast keeps only the low 16
            // bits; bytes 0x00 0x41 give 'A'.
            cs[i] = (char)((string[2 * i] << 8) | (string[2 * i + 1] & 0xff));
        }

        this.string = cs;
    }

    public BmpString(
        char[]  string)
    {
        // The caller's array is kept, not copied, so later changes to it alter this value.
        this.string = string;
    }

    public BmpString(
        String  string)
    {
        this.string = string.toCharArray();
    }

    @Override
    public boolean isConstructed()
    {
        return false;
    }

    @Override
    public int encodedLength()
    {
        // One tag byte, then the length field, then the content; "AB" has 4 content bytes, so this
        // is 1 + lengthOf(4) + 4.
        return 1 + LengthCoder.lengthOf(string.length * 2) + string.length * 2;
    }

    @Override
    public boolean equalsValue(AsnPrimitive  o)
    {
        if (!(o instanceof BmpString))
        {
            return false;
        }
        
        BmpString s = (BmpString)o;

        // Equality compares the characters themselves, matching the hash below.
        return ByteArrays.arraysEqual(this.string, s.string);
    }
    
    @Override
    public int hashCode()
    {
        return ByteArrays.hashCode(string);
    }

    @Override
    public void encodeTo(DataSink out) throws IOException
    {
        // BMPString tag
        out.writeByte(30);
        out.writeLength(string.length * 2);

        for (int i = 0; i != string.length; i++)
        {
            char    c = string[i];

            out.writeByte((byte)(c >> 8));
            out.writeByte((byte)c);
        }
    }

    @Override
    public String toString()
    {
        return getText();
    }
    /**
     * return the encoding.
     */
    @Override
    public String getText()
    {
        return new String(string);
    }
}
