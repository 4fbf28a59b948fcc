package com.spire.pdf.packages;

import org.bouncycastle.asn1.pkcs.RSAPublicKey;
import org.bouncycastle.util.BigIntegers;

/**
 * Reads an RSA public key from the bits of a certificate's subject public key (the DER
 * RSAPublicKey: modulus and public exponent), giving its parts as big-endian unsigned bytes, the
 * form RsaKeyParameters holds them in.
 */
public class PublicKeyReader {

    private final byte[] modulus;
    private final byte[] exponent;

    public PublicKeyReader(byte[] publicKeyBytes) {
        RSAPublicKey key = RSAPublicKey.getInstance(publicKeyBytes);
        this.modulus = BigIntegers.asUnsignedByteArray(key.getModulus());
        this.exponent = BigIntegers.asUnsignedByteArray(key.getPublicExponent());
    }

    public byte[] getModulus() {
        return modulus.clone();
    }

    public byte[] getExponent() {
        return exponent.clone();
    }
}
