/*
 * Builds an X.509 certificate body in a V1CertificateBodyBuilder, signs it and returns the result
 * as an X509Certificate. The setters fill the builder. loadKeyStore must run before any sign
 * method, because it sets the name, parsed value and derived algorithm that signing and assembly
 * use, and it stores that algorithm in the builder. Each sign path takes the builder's header and
 * has CipherFactory6 sign it; buildCertificate then joins the header, the algorithm and the
 * signature. The public sign methods differ only in provider, random source and which exceptions
 * they rethrow or wrap.
 */
package com.spire.pdf.packages;

import com.spire.pdf.colorspace.PdfComplexColor;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.Iterator;

import javax.security.auth.x500.X500Principal;

public class CertificateSigner3
{
    /**
     * Algorithm identifier derived in loadKeyStore; it goes into the builder and into the outer
     * certificate sequence.
     */
    private AlgorithmId2 keyDetails;
    /**
     * Value parsed from the name given to loadKeyStore and passed to CipherFactory6 when signing;
     * it stays null until loadKeyStore succeeds.
     */
    private AlgorithmId keyBlob;
    private V1CertificateBodyBuilder certStore = new V1CertificateBodyBuilder();
    private String keyName;

    /**
     * 公钥
     */
    public void setPublicKey(PublicKey publicKey)
    {
        try
        {
            // The key's encoded form is read back as an ASN.1 sequence and stored as the subject
            // public key info. Any failure in parsing or casting becomes an
            // IllegalArgumentException carrying the cause's text.
            certStore.setPublicKeyInfo(
                new DerSequencePair((PdfArray7)(new ContentStream(new ByteArrayInputStream(publicKey.getEncoded()))
                    .readObject()))
            );
        }
        catch (Exception e)
        {
            throw new IllegalArgumentException(decodeString("") + e.toString());
        }
    }

    public void setNotBefore(Date date)
    {
        certStore.setNotBefore(new DateValue(date));
    }

    public X509Certificate sign(PrivateKey privateKey)
        throws CertificateEncodingException, IllegalStateException,
        NoSuchAlgorithmException, SignatureException, InvalidKeyException
    {
        return signWithRandom(privateKey, (SecureRandom)null);
    }

    public void reset()
    {
        // The fresh builder keeps nothing set earlier, including the signature algorithm that
        // loadKeyStore put in it. keyName, keyBlob and keyDetails keep their values.
        certStore = new V1CertificateBodyBuilder();
    }

    public X509Certificate signWithProvider2(PrivateKey privateKey, String prov)
        throws NoSuchProviderException, SecurityException,
        SignatureException, InvalidKeyException
    {
        return signWithProviderAndRandom(privateKey, prov, null);
    }

    public X509Certificate signWithRandom2(PrivateKey privateKey, SecureRandom random)
        throws SecurityException, SignatureException, InvalidKeyException
    {
        try
        {
            // An empty provider string is passed, and a NoSuchProviderException from that path is
            // turned into an unchecked SecurityException.
            return signWithProviderAndRandom(privateKey, "", random);
        }
        catch (NoSuchProviderException e)
        {
            throw new SecurityException(PdfComplexColor.decodeString(""));
        }
    }

    public void addCertificate(PdfHash oidPair)
    {
        certStore.add(oidPair);
    }

    public void removeCertificate(PdfHash oidPair)
    {
        certStore.remove(oidPair);
    }

    private X509Certificate buildCertificate(Header header, byte[] signature) throws CertificateEncodingException
    {
        ElementList v = new ElementList();

        // The order follows the X.509 Certificate layout: signed body, then signature algorithm,
        // then the signature as a bit string.
        v.add(header);
        v.add(keyDetails);
        v.add(new BitStringValue(signature));

        TriadValue parser;
        try
        {
            parser = TriadValue.from(new EncodedArray(v));
            return new CertificateImpl(parser);
        }
        catch (CertificateParsingException e)
        {
            throw new CertificateWrapperException(decodeString(""), e);
        }
    }

    public void removePrincipal(X500Principal principal)
    {
        try
        {
            certStore.remove(new PrincipalEncoding(principal.getEncoded()));
        }
        catch (IOException e)
        {
            throw new IllegalArgumentException(PdfComplexColor.decodeString("") + e);
        }
    }

    /**
     * XOR-decodes the string from its end, alternating two keys.
     */
    public static String decodeString(String in)
    {
        int seed = (3 ^ 5) << 4 ^ 3;
        int length = in.length();
        char[] out = new char[length];
        int principalDecodeConst = 3 << 3 ^ (2 ^ 5);
        int j = length - 1;
        int decodeConst = (2 ^ 5) << 4;
        // Walks backward from the last character, XORing it with one key and the character before
        // it with the other. The key therefore depends on distance from the end. An odd length
        // reaches index 0 with the first key, and the break stops the loop there.
        for (int i = j; i >= 0; i = j)
        {
            out[j] = (char) (in.charAt(j) ^ decodeConst);
            j--;
            if (j < 0)
            {
                break;
            }
            out[j] = (char) (in.charAt(j) ^ principalDecodeConst);
            j--;
        }
        return new String(out);
    }

    public void addPrincipal(X500Principal principal)
    {
        try
        {
            certStore.add(new PrincipalEncoding(principal.getEncoded()));
        }
        catch (IOException e)
        {
            throw new IllegalArgumentException(decodeString("") + e);
        }
    }

    public X509Certificate signWithProviderAndRandom(PrivateKey privateKey, String s, SecureRandom random)
        throws NoSuchProviderException, SecurityException, SignatureException, InvalidKeyException
    {
        // The three listed checked exceptions pass through unchanged. Any other
        // GeneralSecurityException, such as a NoSuchAlgorithmException or
        // CertificateEncodingException from signCertificate, is wrapped in a SecurityException
        // with its text appended. Unchecked exceptions are not caught.
        try
        {
            return signCertificate(privateKey, s, random);
        }
        catch (NoSuchProviderException e)
        {
            throw e;
        }
        catch (SignatureException e)
        {
            throw e;
        }
        catch (InvalidKeyException e)
        {
            throw e;
        }
        catch (GeneralSecurityException e)
        {
            throw new SecurityException(PdfComplexColor.decodeString("") + e);
        }
    }

    public X509Certificate signWithProvider(PrivateKey privateKey, String prov) throws CertificateEncodingException,
        IllegalStateException, NoSuchProviderException,
        NoSuchAlgorithmException, SignatureException, InvalidKeyException
    {
        // Same as signCertificate with a null random source; its exceptions reach the caller
        // unwrapped.
        return signCertificate(privateKey, prov, null);
    }

    public void setNotAfter(Date notAfter)
    {
        certStore.setNotAfter(new DateValue(notAfter));
    }

    /**
     * @return signed certificate
     */
    public X509Certificate signCertificate(PrivateKey privateKey, String prov, SecureRandom random) throws CertificateEncodingException,
        IllegalStateException, NoSuchProviderException,
        NoSuchAlgorithmException, SignatureException, InvalidKeyException
    {
        Header header = certStore.getHeader();

        byte[] signature;
        try
        {
            // The header is signed with the named provider; an IOException while encoding it
            // becomes a CertificateWrapperException.
            signature = CipherFactory6.signBytesWithProvider(
                keyBlob, keyName, prov, privateKey, random, header
            );
        }
        catch (IOException e)
        {
            throw new CertificateWrapperException(decodeString(""), e);
        }

        return buildCertificate(header, signature);
    }

    /**
     * @param privateKey private key
     * @return signed certificate
     */
    public X509Certificate signDefault(PrivateKey privateKey)
        throws SecurityException, SignatureException, InvalidKeyException
    {
        try
        {
            // Same path as signWithRandom2, but with a null random source.
            return signWithProviderAndRandom(privateKey, "", null);
        }
        catch (NoSuchProviderException e)
        {
            throw new SecurityException(PdfComplexColor.decodeString(""));
        }
    }

    public void loadKeyStore(String sv)
    {
        // keyName is stored before parsing, so it stays changed even when parsing throws and the
        // old keyBlob and keyDetails are kept.
        keyName = sv;
        try
        {
            keyBlob = CipherFactory6.parseIssuerName(sv);
        }
        catch (Exception e)
        {
            throw new IllegalArgumentException(decodeString(""));
        }
        // The derivation uses both the parsed value and the raw name. The result is also written
        // into the builder, so the signed body names the same algorithm as the outer sequence.
        keyDetails = CipherFactory6.deriveAlgorithm(keyBlob, sv);
        certStore.setSignatureAlgorithm(keyDetails);
    }

    public Iterator iterateEntries()
    {
        // Does not use this instance's state; the aliases come from CipherFactory6 alone.
        return CipherFactory6.listAliases();
    }


    public X509Certificate signWithRandom(PrivateKey privateKey, SecureRandom random)
        throws CertificateEncodingException,
        IllegalStateException, NoSuchAlgorithmException, SignatureException, InvalidKeyException
    {
        Header header = certStore.getHeader();

        byte[] signature;
        try
        {
            // Unlike signCertificate, no provider is named here.
            signature = CipherFactory6.signBytes(
                keyBlob, keyName, privateKey, random, header
            );
        }
        catch (IOException e)
        {
            throw new CertificateWrapperException(PdfComplexColor.decodeString(""), e);
        }

        return buildCertificate(header, signature);
    }

    public void setSerialNumber(BigInteger sv)
    {
        // Only strictly positive serials pass. ZERO compares to 0 and negatives compare to -1, so
        // both are rejected; ONE compares to 1 and is stored.
        if (sv.compareTo(BigInteger.ZERO) <= 0)
        {
            throw new IllegalArgumentException(decodeString(""));
        }
        certStore.setSerial(new Asn1Integer(sv));
    }
}
