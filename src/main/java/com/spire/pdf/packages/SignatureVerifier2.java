/*
 * Parses a DER-encoded signed structure into three parts in the constructor: key information,
 * signature algorithm and signature bits. verifySignature then builds a Signature from the
 * algorithm's identifier, gets the key from buildPublicKey, feeds it the octets of a bit string
 * built from the key information and checks them against the signature bits. All later calls read
 * the fields the constructor fills, and no method changes them afterwards.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.X509EncodedKeySpec;

/**
 * Parses a signed structure and verifies its signature against the public key
 * it contains.
 */
public class SignatureVerifier2 extends ASN1Object
{
    private AlgorithmId2 keyAlgorithm;
    private PairSequence2 publicKeyInfo;
    private PdfArray7 signedStructure;
    private BitStringValue signatureValue;

    /**
     * Creates an instance of this class from a byte array encoding of a
     * signature structure.
     */
    public SignatureVerifier2(byte[] signatureBytes)
    {
        // Items are taken by position: 0 is the key information, 1 the signature algorithm and 2
        // the signature bits, which must be a BitStringValue or the cast fails.
        signedStructure = parseStructure(signatureBytes);
        publicKeyInfo = PairSequence2.getInstance(signedStructure.get(0));
        keyAlgorithm = AlgorithmId2.getInstance(signedStructure.get(1));
        signatureValue = (BitStringValue) signedStructure.get(2);
    }

    /**
     * Makes a public key object from the key information contained in this
     * instance using the given provider.
     */
    public java.security.PublicKey buildPublicKey(
            String builtInProvider)
            throws NoSuchAlgorithmException,
            NoSuchProviderException, InvalidKeyException
    {
        DerSequencePair firstItemPair = publicKeyInfo.getFirstItem();
        KeyFactory fact;
        X509EncodedKeySpec keySpec = null;
        try
        {
            BitStringValue derBitString = new BitStringValue(
                    firstItemPair);
            keySpec = new X509EncodedKeySpec(
                    derBitString.getOctets());
            String algorithm = firstItemPair.getAlgorithm().getAlgorithm().getIdentifier();
            // A null provider uses the default lookup. Any failure in this try block, including
            // NoSuchProviderException or NoSuchAlgorithmException, comes out as
            // InvalidKeyException, with the cause dropped.
            fact = builtInProvider == null
                    ? KeyFactory.getInstance(algorithm)
                    : KeyFactory.getInstance(algorithm, builtInProvider);
            return fact.generatePublic(keySpec);
        }
        catch (Exception e)
        {
            throw new InvalidKeyException(TextDecoder.decodeText(""));
        }
    }

    /** Verifies the signature. */
    public boolean verifySignature(String builtInProvider)
            throws NoSuchAlgorithmException,
            SignatureException,
            NoSuchProviderException, InvalidKeyException
    {
        Signature sig;

        // Unlike in buildPublicKey, lookup failures here are outside a try block, so they reach
        // the caller with their own exception types.
        if (builtInProvider == null)
        {
            sig = Signature.getInstance(keyAlgorithm.getAlgorithm()
                    .getIdentifier());
        }
        else
        {
            sig = Signature.getInstance(keyAlgorithm.getAlgorithm()
                    .getIdentifier(), builtInProvider);
        }
        // The key is built with the same provider as the Signature, so both come from one
        // provider.
        PublicKey pub = buildPublicKey(builtInProvider);
        sig.initVerify(pub);
        try
        {
            // Any exception from update or verify, SignatureException included, is rethrown as
            // InvalidKeyException. A false result therefore means the check ran and the signature
            // did not match.
            BitStringValue derBitString = new BitStringValue(publicKeyInfo);
            sig.update(derBitString.getOctets());
            return sig.verify(signatureValue.getOctets());
        }
        catch (Exception e)
        {
            throw new InvalidKeyException(TextDecoder.decodeText(""));
        }
    }

    /**
     * Returns the DER Sequence Pair item that corresponds to the public key of
     * this signature verifier.
     */
    public PairSequence2 getDigestInfo()
    {
        return publicKeyInfo;
    }

    /** Verifies the signature with the default provider. */
    public boolean verifyWithDefaultProvider()
            throws NoSuchAlgorithmException,
            SignatureException,
            NoSuchProviderException, InvalidKeyException
    {
        return verifySignature(null);
    }

    private static PdfArray7 parseStructure(byte[] signatureBytes)
    {
        try
        {
            ByteArrayInputStream in = new ByteArrayInputStream(
                    signatureBytes);
            ContentStream asnInputStream = new ContentStream(in);
            // Any read failure, or a top-level object that is not a PdfArray7, becomes
            // IllegalArgumentException, with the cause dropped.
            return (PdfArray7) asnInputStream.readObject();
        }
        catch (Exception e)
        {
            throw new IllegalArgumentException(EffectFilter.unscrambleText(""));
        }
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        // Returns the parsed structure itself, not a re-encoding built from the fields.
        return signedStructure;
    }
}
