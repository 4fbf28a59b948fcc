package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The common part of a TLS client (RFC 5246): the cipher factory that makes its record ciphers, the
 * connection, the signature algorithms, elliptic curves and point formats it offers in its hello
 * extensions (RFC 5246, 7.4.1.4.1; RFC 4492, 5.1), and the cipher suite the server selected.
 */
public abstract class CipherSpecBase
{
    /** The factory of the record ciphers. */
    public StreamDecoder3 decoder;

    /** The connection. */
    public TlsContext input;

    /** The signature algorithms offered (SecurityDescriptor items), from TLS 1.2 on. */
    public Vector keySize;

    /** The named curves offered, where the client offers ECC cipher suites. */
    public int[] blockSize;

    /** The EC point formats the client and the server support. */
    public short[] macSize;

    /**
     * The point formats the server sent, set by checkExtensions; null while none have been
     * received.
     */
    public short[] ivSize;

    /** The cipher suite the server selected. */
    public int suiteId;

    /** A client without a cipher factory of its own: each cipher it asks for is refused (alert 80). */
    public CipherSpecBase()
    {
        this(new UnsupportedReader());
    }

    public CipherSpecBase(final StreamDecoder3 decoder)
    {
        this.decoder = decoder;
    }

    /** The cipher suites the client offers. */
    public abstract int[] getSupportedGroups();

    /** The record cipher of the selected cipher suite. */
    public abstract BlockStream createCipherSpec() throws IOException;

    /** The key exchange of the selected cipher suite. */
    public abstract KeyExchangeBase getDefaultParameters() throws IOException;

    /**
     * The client hello extensions: from TLS 1.2 on the signature algorithms (13), and where ECC cipher
     * suites are offered the elliptic curves (10) and the point formats (11); null where there are none.
     */
    public Hashtable getExtensions() throws IOException
    {
        Hashtable extensions = null;
        if (ByteReader4.supportsSignatureAlgorithms(this.input))
        {
            // Strongest hash first: sha512 (6) down to sha1 (2), each paired with rsa (1), dsa (2)
            // and ecdsa (3), giving 15 pairs.
            short[] hashes = new short[] { 6, 5, 4, 3, 2 };
            short[] signatures = new short[] { 1, 2, 3 };
            this.keySize = new Vector();
            for (int i = 0; i < hashes.length; ++i)
            {
                for (int j = 0; j < signatures.length; ++j)
                {
                    this.keySize.addElement(new SecurityDescriptor(hashes[i], signatures[j]));
                }
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            ByteReader4.encodeSupportedSignatureAlgorithms(this.keySize, false, buf);
            extensions = ExtensionUtils.copyExtensions(extensions);
            extensions.put(Integer.valueOf(13), buf.toByteArray());
        }
        if (containsEccSuites(getSupportedGroups()))
        {
            // secp256r1 and secp384r1; uncompressed and both compressed point formats
            this.blockSize = new int[] { 23, 24 };
            this.macSize = new short[] { 0, 1, 2 };
            extensions = ExtensionUtils.copyExtensions(extensions);
            // A 2-byte length, then a 2-byte slot per curve at offset 2 + 2i; two curves make 6
            // bytes.
            byte[] curves = new byte[2 + 2 * this.blockSize.length];
            ByteReader4.writeLength(2 * this.blockSize.length, curves, 0);
            for (int i = 0; i < this.blockSize.length; ++i)
            {
                ByteReader4.writeLength(this.blockSize[i], curves, 2 + 2 * i);
            }
            extensions.put(Integer.valueOf(10), curves);
            // One count byte, then one byte per format: 03 00 01 02.
            byte[] formats = new byte[1 + this.macSize.length];
            formats[0] = (byte) this.macSize.length;
            for (int i = 0; i < this.macSize.length; ++i)
            {
                formats[1 + i] = (byte) this.macSize[i];
            }
            extensions.put(Integer.valueOf(11), formats);
        }
        return extensions;
    }

    /**
     * Checks the server hello extensions: a server sends neither signature algorithms nor elliptic
     * curves (illegal_parameter, 47); its point formats are kept.
     */
    public void checkExtensions(final Hashtable serverExtensions) throws IOException
    {
        if (serverExtensions == null)
        {
            return;
        }
        if (serverExtensions.containsKey(Integer.valueOf(13)) || serverExtensions.containsKey(Integer.valueOf(10)))
        {
            throw new ProtocolAlertException((short) 47);
        }
        byte[] formats = ByteReader4.getExtensionData(serverExtensions, Integer.valueOf(11));
        if (formats != null)
        {
            // An empty extension maps to -1 so it fails the same check as a zero count. The count
            // must also equal the bytes after it; otherwise decode_error (50).
            int count = formats.length == 0 ? -1 : formats[0] & 0xff;
            if (count < 1 || count != formats.length - 1)
            {
                throw new ProtocolAlertException((short) 50);
            }
            this.ivSize = new short[count];
            for (int i = 0; i < count; ++i)
            {
                this.ivSize[i] = (short) (formats[1 + i] & 0xff);
            }
        }
    }

    /** Whether any of the suites uses an elliptic-curve key exchange (RFC 4492, 5489, 6367, 7251). */
    public static boolean containsEccSuites(int[] suites)
    {
        // suites must be non-null; an empty array gives false.
        for (int i = 0; i < suites.length; ++i)
        {
            int suite = suites[i];
            // Codes outside these ranges are treated as non-ECC.
            if ((suite >= 0xC001 && suite <= 0xC019) || (suite >= 0xC023 && suite <= 0xC03B)
                || (suite >= 0xC048 && suite <= 0xC04F) || (suite >= 0xC05C && suite <= 0xC063)
                || (suite >= 0xC070 && suite <= 0xC079) || (suite >= 0xC086 && suite <= 0xC08D)
                || (suite >= 0xC09A && suite <= 0xC09B) || (suite >= 0xC0AC && suite <= 0xC0AF)
                || (suite >= 0xE410 && suite <= 0xE415) || (suite >= 0xE418 && suite <= 0xE419))
            {
                return true;
            }
        }
        return false;
    }
}
