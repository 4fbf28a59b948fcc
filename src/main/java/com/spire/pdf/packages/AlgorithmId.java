/*
 * Models an ASN.1 object identifier, kept as dotted-decimal text in identifier and as base-128
 * contents octets in encoded. Instances built from bytes decode the text at once and keep a copy
 * of the bytes. Instances built from text are checked and only encoded later, when getContents is
 * called. encodedLength and encodeTo both go through getContents. fromEncoded shares decoded
 * instances through a static two-level cache keyed on the last bytes of the encoding. The
 * getInstance, from and fromObject entry points all turn other objects into an instance, and
 * equality and hashing use the text alone.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;

public class AlgorithmId extends AsnPrimitive
{
    /** Sub-identifiers growing past this value are decoded as BigInteger. */
    private static final long LARGE_VALUE_LIMIT = 72057594037927808L;
    
    /** PKCS #1 rsaEncryption. */
    public static final AlgorithmId RSA_ENCRYPTION = new AlgorithmId("1.2.840.113549.1.1.1");
    /** PKCS #1 id-mgf1, the mask generation function of RSAES-OAEP and RSASSA-PSS. */
    public static final AlgorithmId MGF1_OID = new AlgorithmId("1.2.840.113549.1.1.8");
    /** PKCS #1 id-pSpecified, the source of RSAES-OAEP's encoding parameters. */
    public static final AlgorithmId P_SPECIFIED_OID = new AlgorithmId("1.2.840.113549.1.1.9");
    /** des-ede3-cbc, triple DES in CBC mode. */
    public static final AlgorithmId DES_EDE = new AlgorithmId("1.2.840.113549.3.7");

    /**
     * Dotted-decimal text that equalsValue, hashCode and toString use, and that encodeContents
     * parses when encoded is still null.
     */
    public String identifier;

    /**
     * Contents octets without tag or length; the byte constructor sets them, otherwise getContents
     * fills them on first use.
     */
    private byte[] encoded;

    /**
     * Decodes contents octets, where each sub-identifier is a run of 7-bit groups with the high
     * bit set on all but its last byte. The first value splits into the first two arcs: bytes 2A
     * 86 48 give 42, which becomes "1.2" (42 minus 40), then 6 shifted by 7 plus 72 gives 840, so
     * the result is "1.2.840".
     */
    public AlgorithmId(byte[] encoding)
    {
        StringBuffer objId = new StringBuffer();
        long value = 0;
        BigInteger bigValue = null;
        boolean first = true;

        for (int i = 0; i != encoding.length; i++)
        {
            // While the running value is at most LARGE_VALUE_LIMIT it is kept in a long; past
            // that, the remaining groups of this sub-identifier continue in bigValue.
            if (value <= LARGE_VALUE_LIMIT)
            {
                value += (encoding[i] & 0x7F);

                if ((encoding[i] & 0x80) == 0) // finished
                {
                    if (first)
                    {
                        if (value < 40)
                        {
                            objId.append('0');
                        }
                        else if (value < 80)
                        {
                            objId.append('1');
                            value -= 40;
                        }
                        else
                        {
                            objId.append('2');
                            value -= 80;
                        }

                        first = false;
                    }
                    objId.append('.');
                    objId.append(value);
                    value = 0;
                }
                else
                {
                    // More groups follow, so shift to make room for the next seven bits.
                    value <<= 7;
                }
            }
            else
            {
                if (bigValue == null)
                {
                    bigValue = BigInteger.valueOf(value);
                }
                bigValue = bigValue.or(BigInteger.valueOf((encoding[i] & 0x7F)));
                if ((encoding[i] & 0x80) == 0)
                {
                    // A first sub-identifier that reached the BigInteger path is far above 80, so
                    // it always falls under arc 2.
                    if (first)
                    {
                        objId.append('2');
                        bigValue = bigValue.subtract(BigInteger.valueOf(80));
                        first = false;
                    }

                    objId.append('.');
                    objId.append(bigValue);
                    bigValue = null;
                    value = 0;
                }
                else
                {
                    bigValue = bigValue.shiftLeft(7);
                }
            }
        }

        this.identifier = objId.toString();
        // Keeping the input means getContents returns these bytes without re-encoding from the
        // text.
        this.encoded = ByteArrays.copyOf(encoding);
    }

    /**
     * Stores the text without encoding it; encoded stays null until getContents. Null is rejected,
     * and non-empty text must start with 0, 1 or 2, then a dot, then dot-separated digit runs:
     * "1.2.840" passes, "3.1" and "1.2." fail.
     */
    public AlgorithmId(String identifier)
    {
        if (identifier == null)
        {
            throw new IllegalArgumentException(ResourceStrings.decode(""));
        }
        // an identifier hidden among the code's strings reads "": it is kept, naming no algorithm
        if (identifier.length() != 0 && !isValidOidString(identifier))
        {
            throw new IllegalArgumentException(MessageStrings.decode("") + identifier + ResourceStrings.decode(""));
        }

        this.identifier = identifier;
    }

    /**
     * Appends branch to the base identifier's text once branch is shown to be digits and dots with
     * no empty segment; encoding is deferred as in the text constructor.
     */
    public AlgorithmId(AlgorithmId base, String branch)
    {
        if (!isDigitsAndDots(branch, 0))
        {
            throw new IllegalArgumentException(ResourceStrings.decode("") + branch + MessageStrings.decode(""));
        }
        identifier = base.getIdentifier() + "" + branch;
    }

    public AlgorithmId branch(String part)
    {
        return new AlgorithmId(this, part);
    }

    /**
     * Scans s backwards from its end down to start, with digit recording whether any digit lies
     * right of the current position since the last dot. Any other character fails, as does a dot
     * with no digits after it, and the final return requires digits before the first dot. So
     * "2.840" passes, "2..8", ".2" and "2." fail, and an empty range returns false.
     */
    private static boolean isDigitsAndDots(String s, int start)
    {
        boolean digit = false;

        for (int i = s.length(); --i >= start;)
        {
            char ch = s.charAt(i);

            if ('0' <= ch && ch <= '9')
            {
                digit = true;
                continue;
            }

            if (ch != '.')
            {
                return false;
            }
            else if (!digit)
            {
                return false;
            }

            digit = false;
        }

        return digit;
    }

    // Cache of decoded identifiers, keyed by the last two bytes of their encoding.
    private static AlgorithmId[][] cache = new AlgorithmId[256][];

    /**
     * Returns a shared instance for encodings of three or more bytes. Probes slot [c0][c1], then
     * [c0+1][c1], then [c0+1][c1+1], wrapping at 256 and 128. A free slot is filled with a newly
     * parsed instance, and a slot whose contents equal the encoding is returned. If all three
     * slots hold other identifiers, an uncached instance is returned.
     */
    public static AlgorithmId fromEncoded(byte[] encoding)
    {
        // Short encodings are parsed on every call and never enter the cache.
        if (encoding.length < 3)
        {
            return new AlgorithmId(encoding);
        }

        // Key on the last two bytes of the encoding.
        int c0 = encoding[encoding.length - 2] & 0xff;
        // Masking to seven bits keeps the column within the 128-slot rows allocated below.
        int c1 = encoding[encoding.length - 1] & 0x7f;

        AlgorithmId result0, result1;

        synchronized(cache)
        {
            AlgorithmId[] part0 = cache[c0];
            if (part0 == null)
            {
                part0 = cache[c0] = new AlgorithmId[128];
            }

            result0 = part0[c1];
            if (result0 == null)
            {
                // Parse and cache it.
                return part0[c1] = new AlgorithmId(encoding);
            }

            // Slots are matched by full byte comparison, because different encodings can end in
            // the same two bytes.
            if (ByteArrays.arraysEqual(encoding, result0.getContents()))
            {
                return result0;
            }

            // Try the adjacent slot
            int c2 = (c0 + 0x01) & 0x0ff;
            AlgorithmId[] part1 = cache[c2];
            if (part1 == null)
            {
                part1 = (cache[c2] = new AlgorithmId[128]);
            }

            result1 = part1[c1];
            if (result1 == null)
            {
                return part1[c1] = new AlgorithmId(encoding);
            }

            if (ByteArrays.arraysEqual(encoding, result1.getContents()))
            {
                return result1;
            }

            // Try the next slot in the adjacent row.
            c2 = (c1 + 0x01) & 0x07f;
            result0 = part1[c2];
            if (result0 == null)
            {
                return part1[c2] = new AlgorithmId(encoding);
            }
        }

        if (ByteArrays.arraysEqual(encoding, result0.getContents()))
        {
            return result0;
        }

        // cannot be cached.
        return new AlgorithmId(encoding);
    }

    /**
     * Return the encoded sub-identifiers, building them on first use.
     *
     * @return the encoded contents.
     */
    public synchronized byte[] getContents()
    {
        // Only text-built instances reach this branch; the method is synchronized so that
        // concurrent callers build encoded just once.
        if (encoded == null)
        {
            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
            encodeContents(bOut);

            encoded = bOut.toByteArray();
        }

        return encoded;
    }

    /**
     * Writes the first two arcs as one value, first times 40 plus second, and then each later arc
     * on its own, so "1.2.840" gives 42 then 840. Tokens of up to 18 digits stay below 10^18 and
     * fit a long; longer tokens go through BigInteger.
     */
    private void encodeContents(ByteArrayOutputStream out)
    {
        DotSplitter tok = new DotSplitter(identifier);

        int first = Integer.parseInt(tok.next());

        int val = first * 40;

        String token = tok.next();
        if (token.length() <= 18)
        {
            writeSubidentifier(out, val + Long.parseLong(token));
        }
        else
        {
            writeBigSubidentifier(out, new BigInteger(token).add(BigInteger.valueOf(val)));
        }

        while (tok.hasMore())
        {
            token = tok.next();
            if (token.length() <= 18)
            {
                writeSubidentifier(out, Long.parseLong(token));
            }
            else
            {
                writeBigSubidentifier(out, new BigInteger(token));
            }
        }
    }

    @Override
    public int encodedLength()
        throws IOException
    {
        int length = getContents().length;
        // One tag byte, then the length octets for the contents size, then the contents.
        return 1 + LengthCoder.lengthOf(length) + length;
    }

    /**
     * Fills tmp from the end: the lowest 7 bits go in the last byte with no high bit, and each
     * higher group goes before it with 0x80 set. For 840 the last byte is 840 & 0x7F = 0x48, then
     * 840 >> 7 = 6 becomes 0x86, so the output is 86 48.
     */
    private void writeSubidentifier(ByteArrayOutputStream out, long l)
    {
        byte[] tmp = new byte[9];
        int offset = 8;

        tmp[offset] = (byte)((int)l & 0x7f);

        while (l >= (1L << 7))
        {
            l >>= 7;
            tmp[--offset] = (byte)((int)l & 0x7f | 0x80);
        }

        out.write(tmp, offset, tmp.length - offset);
    }

    /**
     * Uses the same layout for a BigInteger: (bitLength + 6) / 7 groups, filled from the end with
     * 0x80 set on each, after which the high bit of the final byte is cleared. Zero has bit length
     * 0 and is written as a single 0 byte.
     */
    private void writeBigSubidentifier(ByteArrayOutputStream out, BigInteger b)
    {
        int bitLength = b.bitLength();
        if (bitLength == 0)
        {
            out.write((byte)0);
            return;
        }
        int pos = (bitLength + 6) / 7;
        byte[] tmp = new byte[pos];
        
        while (--pos >= 0)
        {
            tmp[pos] = (byte) (b.intValue() & 0x7f | 0x80);
            b = b.shiftRight(7);
        }
        tmp[tmp.length - 1] &= (byte) 0x7f;

        out.write(tmp, 0, tmp.length);        
    }

    @Override
    public void encodeTo(DataSink out)
        throws IOException
    {
        byte[] enc = getContents();
        // 6 is the ASN.1 universal tag for OBJECT IDENTIFIER.
        out.write(6);
        out.writeLength(enc.length);
        out.write(enc);
    }

    public boolean isDescendantOf(AlgorithmId other)
    {
        String thisId = this.getIdentifier();
        String otherId = other.getIdentifier();
        return (thisId.length() > otherId.length()
        && thisId.charAt(otherId.length()) == '.'
        && thisId.startsWith(otherId));
    }

    @Override
    public boolean isConstructed()
    {
        return false;
    }

    @Override
    public boolean equalsValue(AsnPrimitive other) {
        if (!(other instanceof AlgorithmId)) {
            return false;
        }
        AlgorithmId that = (AlgorithmId) other;
        // Compares text only, in line with hashCode, so an instance decoded from bytes equals one
        // built from the same dotted text.
        return identifier.equals(that.identifier);
    }

    public String getIdentifier()
    {
        return identifier;
    }

    @Override
    public int hashCode()
    {
        return identifier.hashCode();
    }

    /**
     * When explicit is set, or the resolved value is already an identifier, it goes to fromObject.
     * Otherwise the resolved value is read as an octet string whose octets are identifier
     * contents, decoded through the cache.
     */
    public static AlgorithmId getInstance(PdfValueBase obj, boolean explicit)
    {
        AsnPrimitive o = obj.getResolved();

        if (explicit || o instanceof AlgorithmId)
        {
            return fromObject(o);
        }
        else
        {
            return fromEncoded(Asn1OctetString.getInstance(obj.getResolved()).getOctets());
        }
    }

    @Override
    public String toString()
    {
        return getIdentifier();
    }

    private static boolean isValidOidString(String oidString)
    {
        // Requires at least "d.d" with the dot at index 1, which limits the first arc to a single
        // digit.
        if (oidString.length() < 3 || oidString.charAt(1) != '.')
        {
            return false;
        }

        char first = oidString.charAt(0);
        if (first < '0' || first > '2')
        {
            return false;
        }

        return isDigitsAndDots(oidString, 2);
    }

    public static AlgorithmId getInstance(Object obj)
    {
        return fromObject(obj);
    }

    public static AlgorithmId from(Object obj)
    {
        return fromObject(obj);
    }

    /**
     * Returns null for null and returns an instance unchanged; a PropertyHolder2 whose resources
     * are an identifier yields those resources. A byte array is parsed by fromBytes, with its
     * IOException rethrown as IllegalArgumentException, and any other type is rejected with its
     * class name in the message.
     */
    public static AlgorithmId fromObject(Object obj)
    {
        if (obj == null || obj instanceof AlgorithmId)
        {
            return (AlgorithmId) obj;
        }
        if (obj instanceof PropertyHolder2 && ((PropertyHolder2)obj).getResources() instanceof AlgorithmId) {
            return (AlgorithmId)((PropertyHolder2)obj).getResources();
        }

        if (obj instanceof byte[])
        {
            try
            {
                return (AlgorithmId) AlgorithmId.fromBytes((byte[]) obj);
            }
            catch (IOException e)
            {
                throw new IllegalArgumentException(ResourceStrings.decode("") + e.getMessage());
            }
        }

        throw new IllegalArgumentException(MessageStrings.decode("") + obj.getClass().getName());
    }
}
