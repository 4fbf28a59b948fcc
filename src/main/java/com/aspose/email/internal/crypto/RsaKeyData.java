/*
 * Holds the components of an RSA private key as public byte arrays and copies them into an
 * RSAParameters.
 */
package com.aspose.email.internal.crypto;

import com.aspose.email.system.security.RSAParameters;

/**
 * The parts of an RSA private key, as big-endian unsigned integers.
 */
public class RsaKeyData {
    public byte[] modulus;
    public byte[] exponent;
    public byte[] d;
    public byte[] p;
    public byte[] q;
    public byte[] dp;
    public byte[] dq;
    public byte[] inverseQ;

    public RSAParameters toRsaParameters() {
        RSAParameters parameters = new RSAParameters();
        // Each array is assigned by reference, so the arrays are shared between the two objects.
        parameters.Modulus = modulus;
        parameters.Exponent = exponent;
        parameters.D = d;
        parameters.P = p;
        parameters.Q = q;
        parameters.DP = dp;
        parameters.DQ = dq;
        parameters.InverseQ = inverseQ;
        return parameters;
    }
}
