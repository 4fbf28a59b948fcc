/*
 * Holds an RSA private key as just a modulus and a private exponent, taken from any of several key
 * types, and exposes it through the standard RSAPrivateKey interface. getEncoded passes the RSA
 * encryption algorithm identifier and a private-key structure to ByteReader2.readBytesOfPart. A
 * transient ordered dictionary keeps attributes by algorithm identifier through lookup, store and
 * enumerateElements. Equality and hashing depend only on the modulus and the private exponent.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.RSAPrivateKeySpec;
import java.util.Enumeration;

public class RsaPrivateKeyImpl2 implements RSAPrivateKey, ElementStore
{
    private static BigInteger ZERO;
    public static final long SERIAL_VERSION = 5110188922551353628L;
    public BigInteger modulus;
    public BigInteger privateExponent;
    /**
     * Transient, so default serialization skips it; every constructor and readState create an
     * empty one, and stored attributes are not carried across.
     */
    private transient OrderedDictionary store;
    
    static {
        RsaPrivateKeyImpl2.ZERO = BigInteger.valueOf(0L);
    }
    
    /**
     * Leaves modulus and privateExponent null, so hashCode and equals throw NullPointerException
     * until they are set.
     */
    public RsaPrivateKeyImpl2() {
        this.store = new OrderedDictionary();
    }
    
    public RsaPrivateKeyImpl2(final RsaPrivateKeyStructure2 key) {
        this.store = new OrderedDictionary();
        this.modulus = key.getModulus();
        this.privateExponent = key.getPrivateExponent();
    }
    
    @Override
    public String getAlgorithm() {
        return "RSA";
    }
    
    @Override
    public BigInteger getModulus() {
        return this.modulus;
    }
    
    public RsaPrivateKeyImpl2(final RSAPrivateKey key) {
        this.store = new OrderedDictionary();
        this.modulus = key.getModulus();
        this.privateExponent = key.getPrivateExponent();
    }
    
    public RsaPrivateKeyImpl2(final KeyParameters params) {
        this.store = new OrderedDictionary();
        this.modulus = params.getModulus();
        this.privateExponent = params.getExponent();
    }
    
    public RsaPrivateKeyImpl2(final RSAPrivateKeySpec spec) {
        this.store = new OrderedDictionary();
        this.modulus = spec.getModulus();
        this.privateExponent = spec.getPrivateExponent();
    }
    
    @Override
    public byte[] getEncoded() {
        // The public exponent and CRT values are written as zero because only the modulus and
        // private exponent are held.
        return ByteReader2.readBytesOfPart(new AlgorithmId2(AlgorithmIds.RSA_ENCRYPTION, NullObject.INSTANCE), new RsaPrivateKeyStructure2(this.getModulus(), RsaPrivateKeyImpl2.ZERO, this.getPrivateExponent(), RsaPrivateKeyImpl2.ZERO, RsaPrivateKeyImpl2.ZERO, RsaPrivateKeyImpl2.ZERO, RsaPrivateKeyImpl2.ZERO, RsaPrivateKeyImpl2.ZERO));
    }
    
    @Override
    public String getFormat() {
        return PdfException7.decode("");
    }
    
    @Override
    public PropertyHolder2 lookup(final AlgorithmId identifier) {
        return this.store.lookup(identifier);
    }
    
    @Override
    public void store(final AlgorithmId identifier, final PropertyHolder2 attr) {
        this.store.store(identifier, attr);
    }
    
    @Override
    public Enumeration enumerateElements() {
        return this.store.enumerateElements();
    }
    
    private void writeState(final ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
    }
    
    private void readState(final ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        this.store = new OrderedDictionary();
    }
    
    @Override
    public BigInteger getPrivateExponent() {
        return this.privateExponent;
    }
    
    @Override
    public int hashCode() {
        // XORs the two hashes, which stays consistent with equals comparing the same two values.
        return this.getModulus().hashCode() ^ this.getPrivateExponent().hashCode();
    }
    
    @Override
    public boolean equals(final Object o) {
        // Any RSAPrivateKey implementation, not only this class, counts as equal when both numbers
        // match.
        if (!(o instanceof RSAPrivateKey)) {
            return false;
        }
        if (o == this) {
            return true;
        }
        final RSAPrivateKey key = (RSAPrivateKey)o;
        return this.getModulus().equals(key.getModulus()) && this.getPrivateExponent().equals(key.getPrivateExponent());
    }
}
