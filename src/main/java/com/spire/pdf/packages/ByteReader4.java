package com.spire.pdf.packages;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.KeyUsage;

/**
 * The byte-level encodings of the TLS protocol (RFC 5246, 4): big-endian unsigned integers of
 * 8, 16 and 32 bits, opaque vectors with an 8 or 16 bit length, whole reads, record headers and
 * extension lookups. A malformed or truncated input is a decode_error (50) alert, a value out
 * of range an internal_error (80).
 */
public class ByteReader4
{
    /**
     * Alert description codes: decode_error (50) for bad input, internal_error (80) for values
     * that do not fit.
     */
    private static final short DECODE_ERROR = 50;
    private static final short INTERNAL_ERROR = 80;

    public static void checkUint8(int i)
    {
        // Rejects both negatives and values above 255: 256 and -1 both fail.
        if ((i & 0xFF) != i)
        {
            throw new ProtocolAlertException(INTERNAL_ERROR);
        }
    }

    public static void checkUint16(int i)
    {
        if ((i & 0xFFFF) != i)
        {
            throw new ProtocolAlertException(INTERNAL_ERROR);
        }
    }

    /** Checks that a length fits 16 bits. */
    public static void writeLength(int i)
    {
        checkUint16(i);
    }

    public static void writeUint8(int i, OutputStream output) throws IOException
    {
        // OutputStream.write keeps only the low 8 bits and nothing checks the range here, so
        // callers run checkUint8 first.
        output.write(i);
    }

    /** Writes an 8-bit value. */
    public static void writeShort(short i, OutputStream output) throws IOException
    {
        // Only the low 8 bits of the short are written, whatever its name.
        output.write(i);
    }

    /** Writes an 8-bit value. */
    public static void writeByte(int i, OutputStream output) throws IOException
    {
        output.write(i);
    }

    /** Writes an 8-bit value into buf at offset. */
    public static void writeContentType(short i, byte[] buf, int offset)
    {
        buf[offset] = (byte) i;
    }

    public static void writeUint16(int i, OutputStream output) throws IOException
    {
        // High byte first: 0x1234 writes 12 34. Bits above 16 are dropped without a check.
        output.write(i >>> 8);
        output.write(i);
    }

    /** Writes a 16-bit value; with 0 it reserves the length field of a vector written later. */
    public static void initStream(int i, OutputStream output) throws IOException
    {
        // Writing 0 reserves two bytes that writeLength(int, byte[], int) can later fill.
        writeUint16(i, output);
    }

    /** Writes a 64-bit value big-endian into buf at offset. */
    public static void writeUint64(long i, byte[] buf, int offset)
    {
        for (int k = 0; k < 8; k++)
        {
            // k = 0 shifts by 56, so the top byte comes first.
            buf[offset + k] = (byte) (i >>> (56 - 8 * k));
        }
    }

    /** Writes a 16-bit value into buf at offset. */
    public static void writeLength(int i, byte[] buf, int offset)
    {
        // No range check: bits above 16 are dropped.
        buf[offset] = (byte) (i >>> 8);
        buf[offset + 1] = (byte) i;
    }

    /** Writes a 16-bit value into buf at offset. */
    public static void putLength(int i, byte[] buf, int offset)
    {
        writeLength(i, buf, offset);
    }

    /** Writes a 32-bit value. */
    public static void writeLong(long i, OutputStream output) throws IOException
    {
        // Only the low 32 bits are written, big-endian.
        output.write((int) (i >>> 24));
        output.write((int) (i >>> 16));
        output.write((int) (i >>> 8));
        output.write((int) i);
    }

    /** Writes an opaque vector with a 16-bit length. */
    public static void writeOpaque16(byte[] buf, OutputStream output) throws IOException
    {
        // The length is checked before any byte is written, so a vector over 65535 bytes leaves
        // the output untouched.
        checkUint16(buf.length);
        writeUint16(buf.length, output);
        output.write(buf);
    }

    /** Writes an opaque vector with a 16-bit length. */
    public static void writeBytes(byte[] buf, OutputStream output) throws IOException
    {
        writeOpaque16(buf, output);
    }

    /** Writes an opaque vector with a 16-bit length. */
    public static void writeFully(byte[] buf, OutputStream output) throws IOException
    {
        writeOpaque16(buf, output);
    }

    /** Writes an opaque vector with a 16-bit length. */
    public static void writeBlock(byte[] buf, OutputStream output) throws IOException
    {
        writeOpaque16(buf, output);
    }

    /** Writes an opaque vector with a 16-bit length. */
    public static void writeLengthPrefixed(byte[] buf, OutputStream output) throws IOException
    {
        writeOpaque16(buf, output);
    }

    /** Writes a vector of 8-bit values with an 8-bit length. */
    public static void writeUint8ArrayWithUint8Length(short[] uints, OutputStream output) throws IOException
    {
        // Only the count is checked. Each element loses all but its low 8 bits when written.
        checkUint8(uints.length);
        writeUint8(uints.length, output);
        for (int i = 0; i < uints.length; ++i)
        {
            writeUint8(uints[i], output);
        }
    }

    /** An opaque vector with an 8-bit length, encoded. */
    public static byte[] encodeOpaque(byte[] buf) throws IOException
    {
        // At most 255 bytes fit; the result is one byte longer than the input.
        checkUint8(buf.length);
        byte[] result = new byte[buf.length + 1];
        result[0] = (byte) buf.length;
        System.arraycopy(buf, 0, result, 1, buf.length);
        return result;
    }

    public static short readUint8(InputStream input) throws IOException
    {
        int i = input.read();
        // -1 marks the end of the stream; any other value is 0 to 255.
        if (i < 0)
        {
            throw new EOFException();
        }
        return (short) i;
    }

    /** Reads an 8-bit value. */
    public static short readShort(InputStream input) throws IOException
    {
        return readUint8(input);
    }

    /** Reads an 8-bit value. */
    public static short readType(InputStream input) throws IOException
    {
        return readUint8(input);
    }

    /** Reads a 16-bit value. */
    public static int readCount(InputStream input) throws IOException
    {
        int i1 = input.read();
        int i2 = input.read();
        if (i2 < 0)
        {
            throw new EOFException();
        }
        // Bytes 01 00 give 256.
        return (i1 << 8) | i2;
    }

    /** Reads a 32-bit value. */
    public static long readLong(InputStream input) throws IOException
    {
        int i1 = input.read();
        int i2 = input.read();
        int i3 = input.read();
        int i4 = input.read();
        if (i4 < 0)
        {
            throw new EOFException();
        }
        // The result lies in 0 to 4294967295: bytes FF FF FF FF give 4294967295, not -1.
        return (((long) i1 << 24) | ((long) i2 << 16) | ((long) i3 << 8) | i4) & 0xFFFFFFFFL;
    }

    /** Reads an 8-bit value from buf at offset. */
    public static short readContentType(byte[] buf, int offset)
    {
        return (short) (buf[offset] & 0xff);
    }

    /** Reads a 16-bit value from buf at offset. */
    public static int readLength(byte[] buf, int offset)
    {
        return ((buf[offset] & 0xff) << 8) | (buf[offset + 1] & 0xff);
    }

    /** Reads the two version bytes at offset as one 16-bit value. */
    public static int readVersion(byte[] buf, int offset)
    {
        return readLength(buf, offset);
    }

    /** Reads exactly length bytes. */
    public static byte[] readFully(int length, InputStream input) throws IOException
    {
        // A zero or negative length returns an empty array without reading.
        if (length < 1)
        {
            return new byte[0];
        }
        byte[] buf = new byte[length];
        int count = 0;
        while (count < length)
        {
            int n = input.read(buf, count, length - count);
            // While bytes are still wanted, read blocks for at least one, so only -1 ends the loop
            // early, and that means truncation.
            if (n < 0)
            {
                throw new EOFException();
            }
            count += n;
        }
        return buf;
    }

    /** Reads exactly length bytes. */
    public static byte[] readBytes(int length, InputStream input) throws IOException
    {
        return readFully(length, input);
    }

    /** Reads exactly length bytes. */
    public static byte[] readFixedBytes(int length, InputStream input) throws IOException
    {
        return readFully(length, input);
    }

    /** Reads length bytes, or none (null) at the end of the input; a partial read is an error. */
    public static byte[] readHeader(int length, InputStream input) throws IOException
    {
        // A length of 0 always returns null, because count stays 0.
        byte[] buf = new byte[length];
        int count = 0;
        while (count < length)
        {
            int n = input.read(buf, count, length - count);
            if (n < 0)
            {
                break;
            }
            count += n;
        }
        // An end before the first byte is a clean end (null); an end part way through is an error.
        if (count == 0)
        {
            return null;
        }
        if (count != length)
        {
            throw new EOFException();
        }
        return buf;
    }

    /** Reads an opaque vector with an 8-bit length. */
    public static byte[] readOpaque(InputStream input) throws IOException
    {
        // A length byte of 0 gives an empty array.
        return readFully(readUint8(input), input);
    }

    /** Reads an opaque vector with a 16-bit length. */
    public static byte[] readOpaque16(InputStream input) throws IOException
    {
        return readFully(readCount(input), input);
    }

    /** Reads an opaque vector with a 16-bit length. */
    public static byte[] readBytes(InputStream input) throws IOException
    {
        return readOpaque16(input);
    }

    /** Reads an opaque vector with a 16-bit length. */
    public static byte[] readRemaining(InputStream input) throws IOException
    {
        return readOpaque16(input);
    }

    /** Parses a DER encoding, which must be the object's only (canonical) encoding. */
    public static AsnPrimitive readDerObject(byte[] encoding) throws IOException
    {
        AsnPrimitive result = AsnPrimitive.fromBytes(encoding);
        // Comparing the re-encoding byte for byte rejects any input that is not exactly what
        // getEncoded produces.
        if (!Arrays.equals(result.getEncoded(), encoding))
        {
            throw new ProtocolAlertException(DECODE_ERROR);
        }
        return result;
    }

    /** The data of the extension of the given type, or null. */
    public static byte[] getExtensionData(Hashtable extensions, Integer extensionType)
    {
        // A null table counts as no extensions.
        return extensions == null ? null : (byte[]) extensions.get(extensionType);
    }

    /** Whether the extension is there; it must then be empty, else the alert is raised. */
    public static boolean hasEntry(Hashtable extensions, Integer extensionType, short alertDescription)
    {
        byte[] extensionData = getExtensionData(extensions, extensionType);
        if (extensionData == null)
        {
            return false;
        }
        // The extension is present but must carry no data; any content raises the given alert.
        if (extensionData.length != 0)
        {
            throw new ProtocolAlertException(alertDescription);
        }
        return true;
    }
    /**
     * The digest of a TLS HashAlgorithm code (RFC 5246, 7.4.1.4.1): md5 (1), sha1 (2), sha224 (3),
     * sha256 (4), sha384 (5), sha512 (6).
     */
    public static Digest createDigest(short hashAlgorithm)
    {
        switch (hashAlgorithm)
        {
            case 1:
                return new MessageDigestAdapter("MD5");
            case 2:
                return new MessageDigestAdapter("SHA-1");
            case 3:
                return new MessageDigestAdapter("SHA-224");
            case 4:
                return new MessageDigestAdapter("SHA-256");
            case 5:
                return new MessageDigestAdapter("SHA-384");
            case 6:
                return new MessageDigestAdapter("SHA-512");
            default:
                throw new IllegalArgumentException("unknown HashAlgorithm: " + hashAlgorithm);
        }
    }

    /** The OID of the digest of a TLS HashAlgorithm code, as a DigestInfo names it. */
    public static AlgorithmId wrapKey(short hashAlgorithm)
    {
        switch (hashAlgorithm)
        {
            case 1:
                return AlgorithmIds.MD5;
            case 2:
                return AlgorithmConstants.SHA1;
            case 3:
                return AlgorithmConstants.SHA224;
            case 4:
                return AlgorithmConstants.SHA256;
            case 5:
                return AlgorithmConstants.SHA384;
            case 6:
                return AlgorithmConstants.SHA512;
            default:
                throw new IllegalArgumentException("unknown HashAlgorithm: " + hashAlgorithm);
        }
    }

    /** Writes the version's two bytes (major, minor) into the buffer. */
    public static void copyKey(ProtocolVersion version, byte[] buf, int offset)
    {
        // Major then minor: TLS 1.2 writes 03 03.
        buf[offset] = (byte) version.getMajorVersion();
        buf[offset + 1] = (byte) version.getMinorVersion();
    }

    /** Whether the connection runs SSL 3.0, which writes some values without a length. */
    public static boolean isRawMode(TlsContext context)
    {
        return context.getVersion().isSsl();
    }

    /** Whether the connection runs TLS 1.2 or later, where the signature algorithms are negotiated. */
    public static boolean supportsSignatureAlgorithms(TlsContext context)
    {
        ProtocolVersion version = context.getVersion();
        // Version 3.3 is TLS 1.2; 3.1 and 3.2 are TLS 1.0 and 1.1.
        return version.getMajorVersion() > 3 || (version.getMajorVersion() == 3 && version.getMinorVersion() >= 3);
    }

    /**
     * Writes the supported signature algorithms (RFC 5246, 7.4.1.4.1) as a vector of 16-bit length:
     * each a hash and a signature code; the anonymous signature (0) only where allowed.
     */
    public static void encodeSupportedSignatureAlgorithms(Vector supportedSignatureAlgorithms, boolean allowAnonymous,
        OutputStream output) throws IOException
    {
        // 1 to 2^15 - 1 entries keeps 2 * count at most 65534, so the check below cannot fail.
        if (supportedSignatureAlgorithms == null || supportedSignatureAlgorithms.size() < 1
            || supportedSignatureAlgorithms.size() >= (1 << 15))
        {
            throw new IllegalArgumentException("'supportedSignatureAlgorithms' must have length from 1 to (2^15 - 1)");
        }
        int length = 2 * supportedSignatureAlgorithms.size();
        checkUint16(length);
        writeUint16(length, output);
        for (int i = 0; i < supportedSignatureAlgorithms.size(); ++i)
        {
            SecurityDescriptor entry = (SecurityDescriptor) supportedSignatureAlgorithms.elementAt(i);
            // The check runs while writing, so when it throws, the length and earlier entries are
            // already in the output.
            if (!allowAnonymous && entry.getSignatureId() == 0)
            {
                throw new IllegalArgumentException("the anonymous signature algorithm must not appear in the signature_algorithms extension");
            }
            entry.writeTo(output);
        }
    }

    /** Reads the supported signature algorithms that encodeSupportedSignatureAlgorithms writes. */
    public static Vector parseSupportedSignatureAlgorithms(boolean allowAnonymous, InputStream input) throws IOException
    {
        int length = readCount(input);
        // Entries take two bytes each, so the length must be even, and an empty list is refused:
        // length 6 means 3 entries.
        if (length < 2 || (length & 1) != 0)
        {
            // decode_error
            throw new ProtocolAlertException((short) 50);
        }
        // The count assumes each SecurityDescriptor.read consumes exactly two bytes.
        int count = length / 2;
        Vector result = new Vector(count);
        for (int i = 0; i < count; ++i)
        {
            SecurityDescriptor entry = SecurityDescriptor.read(input);
            if (!allowAnonymous && entry.getSignatureId() == 0)
            {
                // illegal_parameter
                throw new ProtocolAlertException((short) 47);
            }
            result.addElement(entry);
        }
        return result;
    }

    /**
     * Checks that a certificate's key usage extension, where it has one, allows all the given key
     * usage bits (RFC 5280, 4.2.1.3); else the certificate is refused (certificate_unknown).
     * Bouncy Castle reads the extension.
     */
    public static void checkKeyUsage(TriadValue certificate, int keyUsageBits) throws IOException
    {
        Extensions extensions = Certificate.getInstance(certificate.getEncoded()).getTBSCertificate().getExtensions();
        // A certificate without extensions, or without key usage, is not restricted.
        if (extensions != null)
        {
            KeyUsage keyUsage = KeyUsage.fromExtensions(extensions);
            if (keyUsage != null)
            {
                // Only the first byte of the bit string is examined, so keyUsageBits must lie in
                // it: the Bouncy Castle KeyUsage constants from digitalSignature (0x80) to
                // encipherOnly (0x01).
                int bits = keyUsage.getBytes()[0] & 0xff;
                // Every requested bit must be set: 0xA0 needs both digitalSignature and
                // keyEncipherment.
                if ((bits & keyUsageBits) != keyUsageBits)
                {
                    // certificate_unknown
                    throw new ProtocolAlertException((short) 46);
                }
            }
        }
    }

    /**
     * The hash algorithm of a TLS 1.2 PRF algorithm (RFC 5246, 5): tls_prf_sha256 (1) uses sha256
     * (4), tls_prf_sha384 (2) sha384 (5); the legacy PRF (0) has none.
     */
    public static short toShort(int prfAlgorithm)
    {
        // The returned codes are HashAlgorithm codes that createDigest accepts.
        switch (prfAlgorithm)
        {
            case 0:
                throw new IllegalArgumentException("legacy PRF not a valid algorithm");
            case 1:
                return 4;
            case 2:
                return 5;
            default:
                throw new IllegalArgumentException("unknown PRFAlgorithm");
        }
    }

    /** A copy of a digest of the given TLS HashAlgorithm code, in the same state, as createDigest makes them. */
    public static Digest createFrom(short hashAlgorithm, Digest hash)
    {
        // Only digests made by createDigest can be copied; hashAlgorithm appears only in the
        // message.
        if (!(hash instanceof MessageDigestAdapter))
        {
            throw new IllegalArgumentException("unknown HashAlgorithm digest: " + hashAlgorithm);
        }
        return ((MessageDigestAdapter) hash).copy();
    }
}
