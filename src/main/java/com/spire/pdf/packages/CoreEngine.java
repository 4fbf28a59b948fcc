/*
 * Adapts the program's RSA key and parameter types to Bouncy Castle's RSABlindedEngine and hands
 * each call to it. init unwraps an optional random source, rebuilds the key as a Bouncy Castle key
 * and initializes the engine. The block sizes and processBlock then come straight from that
 * engine, so init must run first.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

import org.bouncycastle.crypto.engines.RSABlindedEngine;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters;

/**
 * The RSA engine (RFC 8017 RSAEP/RSADP, blinded for private keys) that the PKCS #1 padding
 * (BlockCipher3) runs over, with an RSA key (KeyParameters, or RsaPrivateParams with its CRT
 * values); Bouncy Castle's RSABlindedEngine does the work.
 */
public class CoreEngine implements AsymmetricBlockCipher {
    private final RSABlindedEngine engine = new RSABlindedEngine();

    public void init(boolean forEncryption, CipherParameters param) {
        CipherParameters key = param;
        SecureRandom random = null;
        // Either wrapper type may carry a random source; unwrapping it leaves the bare key for the
        // conversion below.
        if (param instanceof SecureRandomParams) {
            key = ((SecureRandomParams) param).getParameters();
            random = ((SecureRandomParams) param).getRandom();
        } else if (param instanceof ParametersWithRandom) {
            key = ((ParametersWithRandom) param).getSource();
            random = ((ParametersWithRandom) param).getRandom();
        }
        RSAKeyParameters rsaKey;
        // A key with CRT values becomes a CRT private key, keeping P, Q and their exponents for
        // the engine.
        if (key instanceof RsaPrivateParams) {
            RsaPrivateParams k = (RsaPrivateParams) key;
            rsaKey = new RSAPrivateCrtKeyParameters(k.getModulus(), k.getPublicExponent(), k.getPrivateExponent(),
                    k.getP(), k.getQ(), k.getDP(), k.getDQ(), k.getQInv());
        } else {
            // Any other key must be a KeyParameters; another type fails this cast with
            // ClassCastException.
            KeyParameters k = (KeyParameters) key;
            rsaKey = new RSAKeyParameters(k.isPrivate(), k.getModulus(), k.getExponent());
        }
        // The random source is passed on only when a wrapper supplied one.
        if (random != null) {
            engine.init(forEncryption, new org.bouncycastle.crypto.params.ParametersWithRandom(rsaKey, random));
        } else {
            engine.init(forEncryption, rsaKey);
        }
    }

    public int getInputBlockSize() {
        return engine.getInputBlockSize();
    }

    public int getOutputBlockSize() {
        return engine.getOutputBlockSize();
    }

    public byte[] processBlock(byte[] in, int inOff, int length) throws CryptoException {
        return engine.processBlock(in, inOff, length);
    }
}
