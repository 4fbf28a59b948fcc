package com.aspose.email.system.security;

/**
 * The parameters of an RSA key, as big-endian unsigned integers.
 */
public class RSAParameters {
    public byte[] Modulus;
    public byte[] Exponent;
    /**
     * D through InverseQ are the private parts; null for a public key.
     */
    public byte[] D;
    public byte[] P;
    public byte[] Q;
    public byte[] DP;
    public byte[] DQ;
    public byte[] InverseQ;
}
