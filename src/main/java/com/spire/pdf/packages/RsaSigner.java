package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.RSA;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.DigestInfo;
import org.bouncycastle.operator.DefaultDigestAlgorithmIdentifierFinder;

/**
 * Makes PKCS #1 v1.5 signatures of a hash that is already computed (the .NET signature
 * formatter): the DigestInfo of the hash, named by its hash algorithm, padded (block type 1) and
 * raised to the private exponent of the RSA key.
 */
public class RsaSigner {

    private final RSA key;
    private String hashAlgorithm;

    public RsaSigner(RSA key) {
        this.key = key;
    }

    /** Sets the hash algorithm, by name ("SHA1", "SHA-256", ...) or by OID. */
    public void setHashAlgorithm(String name) {
        this.hashAlgorithm = name;
    }

    public byte[] sign(byte[] hash) {
        // Fails before the key is read when no hash algorithm has been set.
        if (hashAlgorithm == null) {
            throw new IllegalStateException("no hash algorithm set");
        }
        try {
            // PKCS1Padding in encrypt mode with a private key gives the block type 1 padding of a
            // signature.
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // exportParameters(true) throws for a key that holds no private parts.
            rsa.init(Cipher.ENCRYPT_MODE, privateKey(key.exportParameters(true)));
            return rsa.doFinal(digestInfo(hashAlgorithm, hash));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("unable to sign: " + e.getMessage(), e);
        }
    }

    /** Gets the DER DigestInfo of the hash under the named (or OID-given) hash algorithm. */
    static byte[] digestInfo(String hashAlgorithm, byte[] hash) {
        try {
            // The parameters are an explicit NULL, as in the DigestInfo of PKCS #1 v1.5
            // signatures.
            return new DigestInfo(new AlgorithmIdentifier(hashOid(hashAlgorithm), DERNull.INSTANCE), hash)
                    .getEncoded(ASN1Encoding.DER);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("unable to encode the digest info: " + e.getMessage(), e);
        }
    }

    private static ASN1ObjectIdentifier hashOid(String name) {
        // Dotted digits with two or more parts, such as 1.2.3, are taken as an OID as they are,
        // without checking that it names a hash.
        if (name.matches("[0-9]+(\\.[0-9]+)+")) {
            return new ASN1ObjectIdentifier(name);
        }
        DefaultDigestAlgorithmIdentifierFinder finder = new DefaultDigestAlgorithmIdentifierFinder();
        String upper = name.toUpperCase(java.util.Locale.ROOT);
        // .NET writes SHA1, SHA256, ...; the finder knows SHA-1, SHA-256, ...
        String hyphenated = upper.replaceFirst("^SHA(?!-)", "SHA-");
        // The name as written is tried first, so names the finder knows without a hyphen still
        // match.
        for (String candidate : new String[] { upper, hyphenated }) {
            try {
                AlgorithmIdentifier id = finder.find(candidate);
                if (id != null) {
                    return id.getAlgorithm();
                }
            } catch (IllegalArgumentException e) {
                // try the next spelling
            }
        }
        // Reached when the finder knows neither spelling.
        throw new IllegalArgumentException("unknown hash algorithm: " + name);
    }

    static PrivateKey privateKey(RsaKeyParameters p) throws GeneralSecurityException {
        // Each byte array is read as an unsigned number, so a set top bit in the first byte never
        // makes a value negative.
        return KeyFactory.getInstance("RSA").generatePrivate(new RSAPrivateCrtKeySpec(
                unsigned(p.modulus), unsigned(p.exponent), unsigned(p.d), unsigned(p.p), unsigned(p.q),
                unsigned(p.dp), unsigned(p.dq), unsigned(p.inverseQ)));
    }

    static PublicKey publicKey(RsaKeyParameters p) throws GeneralSecurityException {
        return KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(unsigned(p.modulus), unsigned(p.exponent)));
    }

    private static BigInteger unsigned(byte[] value) {
        return new BigInteger(1, value);
    }
}
