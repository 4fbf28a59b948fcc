/*
 * Wraps Bouncy Castle's RSA key pair generator: init must be called with the exponent, random
 * source, modulus size and prime certainty before generateKeyPair, which returns both halves of a
 * fresh pair in a SecurityPolicy.
 */
package com.spire.pdf.packages;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.generators.RSAKeyPairGenerator;
import org.bouncycastle.crypto.params.RSAKeyGenerationParameters;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters;

/**
 * Generates RSA key pairs (with Bouncy Castle's generator): the public key as KeyParameters, the
 * private key with its CRT values as RsaPrivateParams.
 */
public class RsaKeyEngine
{
    private final RSAKeyPairGenerator generator = new RSAKeyPairGenerator();

    public void init(RsaKeyGenParams params)
    {
        this.generator.init(new RSAKeyGenerationParameters(params.getPublicExponent(), params.getRandom(),
                params.getStrength(), params.getCertainty()));
    }

    public SecurityPolicy generateKeyPair()
    {
        AsymmetricCipherKeyPair pair = this.generator.generateKeyPair();
        // Bouncy Castle's RSA generator yields a public key and a CRT private key, so these casts
        // hold for its pairs.
        RSAKeyParameters pub = (RSAKeyParameters) pair.getPublic();
        RSAPrivateCrtKeyParameters priv = (RSAPrivateCrtKeyParameters) pair.getPrivate();
        // The public half is built with false; the private half carries every CRT value alongside
        // the modulus and private exponent.
        return new SecurityPolicy(new KeyParameters(false, pub.getModulus(), pub.getExponent()),
                new RsaPrivateParams(priv.getModulus(), priv.getPublicExponent(), priv.getExponent(),
                        priv.getP(), priv.getQ(), priv.getDP(), priv.getDQ(), priv.getQInv()));
    }
}
