/*
 * An RSAPublicKey that holds only a modulus and a public exponent. It can be built from another
 * RSAPublicKey, an RSAPublicKeySpec, KeyParameters or a DER structure. Equality and hashing depend
 * on just these two numbers. getEncoded pairs an RSA-encryption algorithm identifier with null
 * parameters and the key info, and passes both to ByteReader2 to produce the bytes.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;

public class RsaPublicKeyWrapper implements RSAPublicKey {
    private BigInteger modulus;
    /**
     * Keep this value unchanged, or previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    public static final long serialVersionUID = 2675817738516720772L;
    private BigInteger publicExponent;

    @Override
    public String getAlgorithm() {
        return "RSA";
    }

    public RsaPublicKeyWrapper(RSAPublicKey key) {
        this.modulus = key.getModulus();
        this.publicExponent = key.getPublicExponent();
    }

    public RsaPublicKeyWrapper(RSAPublicKeySpec spec) {
        this.modulus = spec.getModulus();
        this.publicExponent = spec.getPublicExponent();
    }

    @Override
    public BigInteger getModulus() {
        return this.modulus;
    }

    public static String decodeString(String encoded) {
        int i = (2 ^ 5) << 4 ^ (3 << 1);
        int length = encoded.length();
        char[] chars = new char[length];
        int j = 5 << 4 ^ 1;
        int k = 4 << 3 ^ (2 ^ 5);
        // This is the same unmasking loop as IntPair3, but here the last character uses k and the
        // one before it uses j.
        int idx = length - 1;
        // characters are unmasked from the end, alternating between the two keys
        while (idx >= 0) {
            int last = idx--;
            chars[last] = (char) (encoded.charAt(last) ^ k);
            if (idx < 0)
                break;
            int prev = idx--;
            chars[prev] = (char) (encoded.charAt(prev) ^ j);
        }
        return new String(chars);
    }

    public RsaPublicKeyWrapper(KeyParameters key) {
        this.modulus = key.getModulus();
        this.publicExponent = key.getExponent();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        // Any RSAPublicKey implementation can compare equal, not just this class, because only the
        // getter values are compared.
        if (!(o instanceof RSAPublicKey))
            return false;
        RSAPublicKey other = (RSAPublicKey) o;
        if (getModulus().equals(other.getModulus()) && getPublicExponent().equals(other.getPublicExponent()))
            return true;
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the same two values that equals compares, so equal keys get equal hash codes.
        return getModulus().hashCode() ^ getPublicExponent().hashCode();
    }

    public RsaPublicKeyWrapper(DerSequencePair source) {
        // A parse failure is rethrown as the unchecked IllegalArgumentException, so callers of
        // this constructor see no checked exception.
        try {
            RsaKeyInfo seq = RsaKeyInfo.parse(source.toDerObject());
            this.modulus = seq.getModulus();
            this.publicExponent = seq.getPublicExponent();
        } catch (IOException e) {
            throw new IllegalArgumentException(ResourceStrings.decode(""));
        }
    }

    @Override
    public String getFormat() {
        return ResourceStrings.decode("");
    }

    @Override
    public byte[] getEncoded() {
        return ByteReader2.readBytesOfStream(
                new AlgorithmId2(AlgorithmId.RSA_ENCRYPTION, NullObject.INSTANCE),
                new RsaKeyInfo(getModulus(), getPublicExponent()));
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        String sep = System.getProperty(ResourceStrings.decode(""));
        sb.append(ResourceStrings.decode("")).append(sep);
        sb.append(ResourceStrings.decode(""))
                .append(getModulus().toString(16)).append(sep);
        sb.append(ResourceStrings.decode("")).append(getPublicExponent().toString(16)).append(sep);
        return sb.toString();
    }

    @Override
    public BigInteger getPublicExponent() {
        return this.publicExponent;
    }
}
