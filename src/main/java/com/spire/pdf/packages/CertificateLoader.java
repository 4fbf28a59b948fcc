/*
 * Turns certificate bytes, taken from a CertificateHolder or from a char array, into a
 * CertificateInfo2. The bytes may first pass through a Decrypter. They are then written through a
 * stream that the KeyWrapper supplies, and the bytes collected from that stream become the final
 * BitStringValue. Algorithm data comes from the same KeyWrapper (getKeyInfo, getParameters) and
 * from the KeyWrapper2. parseContent writes and closes the stream before it reads those values.
 * I/O and encryption failures surface as LoadException carrying the underlying message and cause,
 * and a static helper undoes an XOR character scramble.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CertificateLoader
{

    private KeyWrapper2 parser;
    private KeyWrapper streamFactory;
    private Decrypter decrypter;

    /**
     * Leaves decrypter null, so both load methods hand the bytes to parsing unchanged.
     */
    public CertificateLoader(KeyWrapper2 parser, KeyWrapper streamFactory)
    {
        this(parser, streamFactory, null);
    }

    public CertificateLoader(KeyWrapper2 parser, KeyWrapper streamFactory, Decrypter decrypter)
    {
        this.parser = parser;
        this.streamFactory = streamFactory;
        this.decrypter = decrypter;
    }

    /**
     * Decodes a scrambled string by XOR-ing its characters, from the end, with two alternating keys.
     */
    public static String decodeString(String s)
    {
        int seed = 1 << 3 ^ (3 ^ 5);
        int length = s.length();
        char[] chars = new char[length];
        int oddKey = 4 << 4 ^ 5;
        int evenKey = 5 << 4 ^ (2 ^ 5);
        // Walks from the last character down, giving it evenKey and the one before it oddKey, so a
        // character's key depends on its distance from the end: for length 3, indices 2 and 0 use
        // evenKey and index 1 uses oddKey. The break stops an odd-length string after its first
        // character without reading index -1.
        for (int i = length - 1; i >= 0; )
        {
            chars[i] = (char) (s.charAt(i) ^ evenKey);
            i--;
            if (i < 0)
            {
                break;
            }
            chars[i] = (char) (s.charAt(i) ^ oddKey);
            i--;
        }
        return new String(chars);
    }

    /**
     * Takes the holder's encoded bytes through decryption and parsing; an IOException raised in
     * this path is rethrown as LoadException keeping the original message and cause.
     */
    public CertificateInfo2 load(CertificateHolder holder) throws LoadException
    {
        try
        {
            return parseContent(decryptBytes(holder.getEncoded()));
        }
        catch (IOException e)
        {
            throw new LoadException(OffsetReference.unscramble("") + e.getMessage(), e);
        }
    }

    /**
     * Same pipeline as load, but the input is the UTF-8 encoding of the given characters produced
     * by Utf8Codec.
     */
    public CertificateInfo2 loadFromChars(char[] info) throws LoadException
    {
        return parseContent(decryptBytes(Utf8Codec.encodeUtf8Chars(info)));
    }

    /**
     * Returns the input array itself when no Decrypter was supplied.
     */
    private byte[] decryptBytes(byte[] bytes)
    {
        if (decrypter != null)
        {
            return decrypter.decrypt(bytes);
        }
        return bytes;
    }

    private CertificateInfo2 parseContent(byte[] content) throws LoadException
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Content is pushed through the stream returned by streamFactory and lands in bytes;
        // bytes.toByteArray() is taken below only after this stream has been closed.
        OutputStream output = streamFactory.wrap(bytes);
        try
        {
            output.write(content);
            output.close();
        }
        catch (IOException e)
        {
            throw new LoadException(SrpClient.decodeText("") + e.getMessage(), e);
        }

        // keyAlg and keyID stay null and are passed to CertificateInfo2 as such.
        AlgorithmId2 keyAlg = null;
        AlgorithmId2 sigAlg = streamFactory.getKeyInfo();
        BitStringValue sigAlgParams;

        // The parameters from streamFactory are handed to parser.wrapKey and the result wrapped as
        // a BitStringValue; an EncryptionException2 becomes a LoadException.
        try
        {
            parser.wrapKey(streamFactory.getParameters());
            sigAlgParams = new BitStringValue(parser.wrapKey(streamFactory.getParameters()));
        }
        catch (EncryptionException2 e)
        {
            throw new LoadException(OffsetReference.unscramble("") + e.getMessage(), e);
        }
        // The algorithm id is read from parser after wrapKey has run on it.
        AlgorithmId2 parsed = parser.getAlgorithmId();
        Asn1OctetString keyID = null;
        BitStringValue bitString = new BitStringValue(bytes.toByteArray());

        CertificateInfo2 info = new CertificateInfo2(keyAlg, sigAlg, sigAlgParams, parsed, keyID, bitString);
        return info;
    }

}
