package com.spire.pdf.packages;

import com.spire.pdf.colorspace.PdfComplexColor;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * class for holding a BIT STRING object.
 */
public class BitStringValue
    extends AsnPrimitive
    implements TextProvider
{
    private static final char[] HEX_DIGITS = {
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

    public byte[]  data;
    public int     padBits;

    /**
     * @param data the bitstring to be wrapped.
     * @param padBits the number of least significant bits of the final octet that are padding.
     */
    public BitStringValue(byte[] data, int padBits)
    {
        super();

        this.data = data;
        this.padBits = padBits;
    }

    /**
     * @param data the bitstring to be wrapped, with no padding bits.
     */
    public BitStringValue(byte[] data)
    {
        this(data, 0);
    }

    /**
     * @param data the single octet to be wrapped.
     * @param padBits the number of least significant bits of the octet that are padding.
     */
    public BitStringValue(byte data, int padBits)
    {
        super();

        this.data = new byte[1];
        this.data[0] = data;
        this.padBits = padBits;
    }

    /**
     * create a bitstring holding the minimal little-endian bytes of an int.
     * @param padBits the bits to be wrapped.
     */
    public BitStringValue(int padBits)
    {
        super();

        this.data = toMinimalBytes(padBits);
        this.padBits = countBits(padBits);
    }

    /**
     * create a bitstring from the encoding of an object, with no padding bits.
     */
    public BitStringValue(
        PropertyHolder2 obj)
        throws IOException
    {
        this.data = obj.getResources().getEncoded("");
        this.padBits = 0;
    }

    /**
     * Return a bit string from a tagged object.
     *
     * @param obj      the tagged object holding the object we want
     * @param explicit true if the object is meant to be explicitly
     *                 tagged false otherwise.
     * @exception IllegalArgumentException if the tagged object cannot
     *               be converted.
     */
    public static BitStringValue getInstance(
        PdfValueBase obj,
        boolean          explicit)
    {
        AsnPrimitive o = obj.getResolved();

        if (explicit || o instanceof BitStringValue)
        {
            return fromObject(o);
        }
        else
        {
            return BitStringValue.fromBytes(((Asn1OctetString)o).getOctets());
        }
    }

    public byte[] getOctets()
    {
        return data;
    }

    /** The octets, under the name the certificate holder uses. */
    public byte[] getContents()
    {
        return getOctets();
    }

    /** The octets of the bits, under the name the OCSP request reader uses. */
    public byte[] toBytes()
    {
        return getOctets();
    }

    public int getPadBits()
    {
        return padBits;
    }

    /**
     * @return the first four octets read as a little-endian int.
     */
    public int intValue()
    {
        int value = 0;
        for (int i = 0; i != data.length && i != 4; i++)
        {
            value |= (data[i] & 0xff) << (8 * i);
        }
        return value;
    }

    @Override
    public String getText()
    {
        StringBuffer  buf = new StringBuffer("");

        ByteArrayOutputStream  bOut = new ByteArrayOutputStream();
        DataSink aOut = new DataSink(bOut);

        try
        {
            aOut.writeObject(this);
        }
        catch (IOException e)
        {
            throw new RuntimeException(PdfComplexColor.decode(""));
        }

        byte[]  string = bOut.toByteArray();

        for (int i = 0; i != string.length; i++)
        {
            buf.append(HEX_DIGITS[(string[i] >>> 4) & 0xf]);
            buf.append(HEX_DIGITS[string[i] & 0xf]);
        }

        return buf.toString();
    }

    /**
     * @return the number of trailing zero bits in the most significant non-zero byte of x.
     */
    public static int countBits(int x)
    {
        int i = 0;
        for (int p = 3; p >= 0; --p)
        {
            if ((x >> (p * 8)) != 0)
            {
                i = (x >> (p * 8)) & 0xff;
                break;
            }

        }

        if (i == 0)
        {
            return 7;
        }

        int bits = 1;
        while (((i <<= 1) & 0xff) != 0)
        {
            bits++;
        }

        return 8 - bits;
    }

    /**
     * @param x the bitstring as an int.
     * @return the minimum number of bytes required to encode the number.
     */
    public static byte[] toMinimalBytes(int x)
    {
        int bytesNeeded = 4;
        for (int p = 3; p >= 1; --p)
        {
            if ((x & (0xff << (p * 8))) != 0)
            {
                break;
            }
            bytesNeeded--;
        }

        byte[] bytes = new byte[bytesNeeded];
        for (int i = 0; i < bytesNeeded; ++i)
        {
            bytes[i] = (byte)((x >> (i * 8)) & 0xff);
        }

        return bytes;
    }

    /**
     * Return a bit string from the passed in object.
     *
     * @exception IllegalArgumentException if the object cannot be converted.
     */
    public static BitStringValue fromObject(
        Object  obj)
    {
        if (obj == null || obj instanceof BitStringValue)
        {
            return (BitStringValue)obj;
        }

        throw new IllegalArgumentException(ResourceStrings.decode("") + obj.getClass().getName());
    }

    /**
     * Read a bit string of the given length from a stream.
     *
     * @param length the number of octets, including the pad bits octet.
     * @param in the stream of octets making up the bit string.
     */
    public static BitStringValue fromStream(
        int         length,
        InputStream in)
        throws IOException
    {
        if (length < 1)
        {
            throw new IllegalArgumentException(PdfComplexColor.decode(""));
        }
        int padBits = in.read();

        byte[] data = new byte[length - 1];

        if (data.length != 0)
        {
            if (StreamReader2.readFully(in, data) != data.length)
            {
                throw new EOFException(ResourceStrings.decode(""));
            }
        }

        return new BitStringValue(data, padBits);
    }

    /**
     * Create an instance from a byte array, copying its contents.
     *
     * @param bytes the pad bits octet followed by the bit string octets.
     */
    public static BitStringValue fromBytes(byte[] bytes)
        {
        if (bytes.length < 1)
            {
            throw new IllegalArgumentException(ResourceStrings.decode(""));
            }
        byte[] data = new byte[bytes.length - 1];
        int padBits = bytes[0];
        if (data.length != 0)
            {
            System.arraycopy(bytes, 1, data, 0, bytes.length - 1);
            }
        return new BitStringValue(data, padBits);
        }

    @Override
    public boolean isConstructed()
    {
        return false;
    }

    @Override
    public int encodedLength()
    {
        return 1 + DataSink.lengthOf(data.length + 1) + data.length + 1;
    }

    @Override
    public void encodeTo(DataSink out)
        throws IOException
    {
        byte[]  bytes = new byte[getOctets().length + 1];

        bytes[0] = (byte)getPadBits();
        System.arraycopy(getOctets(), 0, bytes, 1, bytes.length - 1);

        out.writeEncoded(3, bytes);
    }

    @Override
    public String toString()
    {
        return getText();
    }

    @Override
    public boolean equalsValue(AsnPrimitive o)
    {
        if (!(o instanceof BitStringValue))
        {
            return false;
        }

        BitStringValue other = (BitStringValue)o;

        return this.padBits == other.padBits
               && ByteArrays.areEqual(this.data, other.data);
    }

    @Override
    public int hashCode()
    {
        return padBits ^ ByteArrays.hashCode(data);
    }
}
