/*
 * Holds a generator, modulus and exponent as BigIntegers, plus an optional parameter slice.
 * Equality and hashing look only at the three numbers.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class KeyParams2 implements ValueType {
    private BigInteger modulus;
    private BigInteger generator;
    private BigInteger exponent;
    private ByteSlice2 parameters;

    public KeyParams2(BigInteger generator, BigInteger modulus, BigInteger exponent) {
        this.exponent = exponent;
        this.generator = generator;
        this.modulus = modulus;
    }

    public BigInteger getModulus() {
        return this.modulus;
    }

    public BigInteger getGenerator() {
        return this.generator;
    }

    public ByteSlice2 getParameters() {
        return this.parameters;
    }

    /**
     * Unlike the three-argument constructor, this one also stores parameters. The other
     * constructor leaves parameters null.
     */
    public KeyParams2(BigInteger generator, BigInteger modulus, BigInteger exponent, ByteSlice2 parameters) {
        this.exponent = exponent;
        this.generator = generator;
        this.modulus = modulus;
        this.parameters = parameters;
    }

    public BigInteger getExponent() {
        return this.exponent;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof KeyParams2)) {
            return false;
        } else {
            KeyParams2 keyParams2 = (KeyParams2)obj;
            // parameters is not compared, so two instances that differ only in their parameter
            // slice count as equal.
            return keyParams2.getGenerator().equals(this.generator) && keyParams2.getModulus().equals(this.modulus) && keyParams2.getExponent().equals(this.exponent);
        }
    }

    @Override
    public int hashCode() {
        // XORs the same three fields that equals compares, which keeps hashCode consistent with
        // equals.
        return this.getGenerator().hashCode() ^ this.getModulus().hashCode() ^ this.getExponent().hashCode();
    }
}
