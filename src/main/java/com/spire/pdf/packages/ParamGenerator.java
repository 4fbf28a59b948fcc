package com.spire.pdf.packages;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.generators.DSAKeyPairGenerator;
import org.bouncycastle.crypto.params.DSAKeyGenerationParameters;
import org.bouncycastle.crypto.params.DSAParameters;
import org.bouncycastle.crypto.params.DSAPrivateKeyParameters;
import org.bouncycastle.crypto.params.DSAPublicKeyParameters;

/**
 * Generates DSA key pairs over given domain parameters (with Bouncy Castle's generator): the public
 * key y as DsaPublicKeyParameters, the private key x as DsaPrivateKeyParameters.
 */
public class ParamGenerator
{
    private final DSAKeyPairGenerator generator = new DSAKeyPairGenerator();
    private KeyParams2 parameters;

    /**
     * generate needs init first, for the parameters both keys carry.
     */
    public void init(KeyGenerationParams params)
    {
        KeyParams2 p = params.getParameters();
        // Kept so both generated keys carry the same parameters object given here.
        this.parameters = p;
        // KeyParams2 holds P as its generator, Q as its modulus and G as its exponent
        this.generator.init(new DSAKeyGenerationParameters(params.getRandom(),
                new DSAParameters(p.getGenerator(), p.getModulus(), p.getExponent())));
    }

    public SecurityPolicy generate()
    {
        AsymmetricCipherKeyPair pair = this.generator.generateKeyPair();
        DSAPublicKeyParameters pub = (DSAPublicKeyParameters) pair.getPublic();
        DSAPrivateKeyParameters priv = (DSAPrivateKeyParameters) pair.getPrivate();
        // y and x are taken from the library's keys and paired with the parameters from init, not
        // the library's own.
        return new SecurityPolicy(new DsaPublicKeyParameters(pub.getY(), this.parameters),
                new DsaPrivateKeyParameters(priv.getX(), this.parameters));
    }
}
