/*
 * An RSA public key holding a modulus, public exponent and algorithm identifier. It can be built
 * from a DER sequence, key parameters, another RSAPublicKey or an RSAPublicKeySpec. Every
 * constructor except the DER one uses the shared default identifier. equals and hashCode ignore
 * the identifier and compare only modulus and exponent. The identifier is transient:
 * writeKeyObject appends it only when it differs from the default, and readKeyObject restores the
 * default when nothing follows the default fields.
 */
package com.spire.pdf.packages;

import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.math.BigInteger;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;

public class RsaPublicKeyImpl implements RSAPublicKey
{
    public static final long SERIAL_ID = 2675817738516720772L;
    /**
     * Shared default identifier: RSA encryption with null parameters.
     */
    private static final AlgorithmId2 defaultKey = new AlgorithmId2(AlgorithmIds.RSA_ENCRYPTION,NullObject.INSTANCE);
    /**
     * Transient, so default serialization skips it. writeKeyObject and readKeyObject handle it
     * separately.
     */
    private transient AlgorithmId2 key;
    private BigInteger modulus;

    public RsaPublicKeyImpl(DerSequencePair sequence)
    {
        parseKeyInfo(sequence);
    }

    private void parseKeyInfo(DerSequencePair sequence)
    {
        try {
            // The bit string is parsed before any field is assigned, so a parse failure leaves
            // none of them set.
            RsaKeyInfo rsaKeyInfo = RsaKeyInfo.parse(sequence.parseBitString());
            key = sequence.getAlgorithm();
            modulus = rsaKeyInfo.getModulus();
            publicExponent = rsaKeyInfo.getPublicExponent();
        } catch (IOException e) {
            // An IOException from parsing becomes an unchecked IllegalArgumentException, so a
            // malformed sequence makes the constructor fail.
            throw new IllegalArgumentException(LabelTable.decode(""));
        }
    }

    private BigInteger publicExponent;

    public RsaPublicKeyImpl(KeyParameters unsignedCredentials) {
        key = defaultKey;
        modulus = unsignedCredentials.getModulus();
        publicExponent = unsignedCredentials.getExponent();

    }

    @Override
    public String getAlgorithm() {
        return "RSA";
    }

    @Override
    public String getFormat() {
        return ResourceStrings.decode("");
    }

    @Override
    public BigInteger getModulus() {
        return modulus;
    }

    @Override
    public BigInteger getPublicExponent() {
        return publicExponent;
    }

    @Override
    public int hashCode() {
        // XOR of the two hashes, matching equals, which ignores the identifier.
        return getModulus().hashCode() ^ getPublicExponent().hashCode();
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Line separator is read from a system property.
        String ls = System.getProperty(ResourceStrings.decode(""));

        buffer.append(LabelTable.decode("")).append(ls);
        // Modulus and exponent are printed in hexadecimal.
        buffer.append( ResourceStrings.decode("")).append(getModulus().toString(16)).append( ls);

        buffer.append(LabelTable.decode("")).append(getPublicExponent().toString(16)).append( ls);

        return buffer.toString();
    }

    @Override
    public boolean equals(Object RSAPKey) {
        if (RSAPKey == this) {
            return true;
        }
        // Any RSAPublicKey implementation can be equal, not just this class.
        if (!(RSAPKey instanceof RSAPublicKey)) {
            return false;
        }
        RSAPublicKey key = (RSAPublicKey)RSAPKey;
        if (!getModulus().equals(key.getModulus())) { return false; }
        if (!getPublicExponent().equals(key.getPublicExponent())) { return false; }
        return true;
    }

    public RsaPublicKeyImpl(RSAPublicKey key) {
        this.key = defaultKey;
        modulus = key.getModulus();
        publicExponent = key.getPublicExponent();

    }

    public RsaPublicKeyImpl(RSAPublicKeySpec key) {
        this.key = defaultKey;
        modulus = key.getModulus();
        publicExponent = key.getPublicExponent();

    }

    private void writeKeyObject(ObjectOutputStream out)
            throws IOException
    {
        out.defaultWriteObject();
        // The identifier is written only when it is non-default. A stream holding the default key
        // therefore ends right after the default fields.
        if (!key.equals(defaultKey)) {
            out.writeObject(key.toASN1Primitive());
        }
    }

    private void readKeyObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        try {
            // OptionalDataException, raised when primitive data is next, and EOFException, raised
            // at end of stream, both mean no identifier was written, so the default is used.
            key = AlgorithmId2.fromObject(in.readObject());
        } catch (OptionalDataException ode) {
            key = defaultKey;
        } catch (EOFException eof) {
            key = defaultKey;
        }
    }

    @Override
    public byte[] getEncoded() {
        // The encoding combines the stored identifier with key info rebuilt from the modulus and
        // exponent.
        return ByteReader2.readBytesOfStream(key,
                new RsaKeyInfo (getModulus(), getPublicExponent()));
    }

}
