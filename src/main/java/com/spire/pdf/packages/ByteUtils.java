package com.spire.pdf.packages;

import java.math.BigInteger;

public class ByteUtils
{
    /** The bytes of a followed by the bytes of b. */
    public static byte[] concat(byte[] a, byte[] b)
    {
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    /** The bytes before index and the bytes from index on. */
    public static byte[][] split(byte[] input, int index)
    {
        if (index < 0 || index > input.length)
        {
            throw new ArgumentOutOfRangeException2("index");
        }
        return new byte[][] { copyOfRange(input, 0, index), copyOfRange(input, index, input.length) };
    }

    /** The bytes from start up to, not including, end. */
    public static byte[] copyOfRange(byte[] input, int start, int end)
    {
        return java.util.Arrays.copyOfRange(input, start, end);
    }

    /** Whether both arrays hold the same bytes; two nulls are equal. */
    public static boolean areEqual(byte[] a, byte[] b)
    {
        return java.util.Arrays.equals(a, b);
    }

    public byte[] toFixedLength(
        BigInteger i,
        int length)
    {
        byte[] bytes = i.toByteArray();
        byte[] result;

        if (length < bytes.length)
        {
            // output smaller than input
            result = new byte[length];

            System.arraycopy(
                bytes,
                bytes.length - result.length,
                result,
                0,
                result.length);
            return result;
        }

        if (length > bytes.length)
        {
            // output larger than input
            result = new byte[length];

            System.arraycopy(
                bytes,
                0,
                result,
                result.length - bytes.length,
                bytes.length);
            return result;
        }

        return bytes;
    }

    public int getByteLength(
        BitSized cipher)
    {
        return (cipher.getFieldSize() + 7) / 8;
    }

    public static String xorTransform(
        String text)
    {
        char ac[] = new char[text.length()];
        int i1 = 3 << 3 ^ 2;
        int j = 4;
        int k = 4 << 4 ^ 5;
        int i = text.length() - 1;
        // walks from the end, alternating the two xor keys
        while (i >= 0)
        {
            ac[i] = (char)(text.charAt(i) ^ k);
            i--;
            if (i < 0)
            {
                break;
            }
            ac[i] = (char)(text.charAt(i) ^ j);
            i--;
        }

        return new String(ac);
    }

    public int getByteLength(
        BitSizedKey key)
    {
        return (key.getFieldSize() + 7) / 8;
    }

    /** The ISO-8859-1 bytes of a keyword (one byte a character). */
    public static byte[] getBytes(String text)
    {
        return text.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /** Index of the first zero byte (the end of a null-terminated keyword), or -1. */
    public static int findNull(byte[] data)
    {
        for (int i = 0; i < data.length; i++)
        {
            if (data[i] == 0)
            {
                return i;
            }
        }
        return -1;
    }

    /** Zlib-compresses the data when compress is true, else inflates it. */
    public static byte[] transform(byte[] data, boolean compress)
    {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        if (compress)
        {
            java.util.zip.Deflater deflater = new java.util.zip.Deflater();
            deflater.setInput(data);
            deflater.finish();
            while (!deflater.finished())
            {
                out.write(buffer, 0, deflater.deflate(buffer));
            }
            deflater.end();
            return out.toByteArray();
        }
        java.util.zip.Inflater inflater = new java.util.zip.Inflater();
        inflater.setInput(data);
        try
        {
            while (!inflater.finished())
            {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary()))
                {
                    break;
                }
                out.write(buffer, 0, n);
            }
        }
        catch (java.util.zip.DataFormatException e)
        {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        finally
        {
            inflater.end();
        }
        return out.toByteArray();
    }
}
