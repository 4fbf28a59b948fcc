package com.spire.pdf.packages;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.generators.ElGamalKeyPairGenerator;
import org.bouncycastle.crypto.params.ElGamalKeyGenerationParameters;
import org.bouncycastle.crypto.params.ElGamalParameters;
import org.bouncycastle.crypto.params.ElGamalPrivateKeyParameters;
import org.bouncycastle.crypto.params.ElGamalPublicKeyParameters;

/**
 * Generates ElGamal key pairs over a group (P, G and the private value length; with Bouncy
 * Castle's generator): the public key Y as BigNumberKey, the private key X as PrivateKeyParams.
 */
public class KeyEngine
{
    private final ElGamalKeyPairGenerator generator = new ElGamalKeyPairGenerator();
    private KeyPair2 parameters;

    /**
     * Must be called before build. Until then, parameters is null.
     */
    public void setParams(SecureKeyRandom params)
    {
        KeyPair2 group = params.getKey();
        this.parameters = group;
        // First is P, second is G, and the index is the private value length.
        this.generator.init(new ElGamalKeyGenerationParameters(params.getRandom(),
                new ElGamalParameters(group.getFirst(), group.getSecond(), group.getIndex())));
    }

    public SecurityPolicy build()
    {
        AsymmetricCipherKeyPair pair = this.generator.generateKeyPair();
        ElGamalPublicKeyParameters pub = (ElGamalPublicKeyParameters) pair.getPublic();
        ElGamalPrivateKeyParameters priv = (ElGamalPrivateKeyParameters) pair.getPrivate();
        // Both keys share the same group object that setParams stored.
        return new SecurityPolicy(new BigNumberKey(pub.getY(), this.parameters),
                new PrivateKeyParams(priv.getX(), this.parameters));
    }
}
