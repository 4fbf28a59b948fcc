/*
 * Bundles this party's static and ephemeral keys for EC MQV. The constructor checks that every key
 * shares one set of domain parameters and derives the ephemeral public key when it is not given,
 * so the getters always return a complete set.
 */
package com.spire.pdf.packages;

/**
 * The private side of an EC MQV agreement: the static and the ephemeral private keys, and the
 * ephemeral public key (computed from the ephemeral private key when not given).
 */
public class EcDomainKey implements CipherParameters
{
    private PublicKey2 staticPrivateKey;
    private PublicKey2 ephemeralPrivateKey;
    private PrivateKey2 ephemeralPublicKey;

    public EcDomainKey(PublicKey2 staticPrivateKey, PublicKey2 ephemeralPrivateKey)
    {
        this(staticPrivateKey, ephemeralPrivateKey, null);
    }

    public EcDomainKey(PublicKey2 staticPrivateKey, PublicKey2 ephemeralPrivateKey, PrivateKey2 ephemeralPublicKey)
    {
        // Domain parameters are compared with equals; a mismatch throws before any field is set.
        if (!staticPrivateKey.getParameters().equals(ephemeralPrivateKey.getParameters()))
        {
            throw new IllegalArgumentException("Static and ephemeral private keys have different domain parameters");
        }
        if (ephemeralPublicKey == null)
        {
            DomainParameters parameters = ephemeralPrivateKey.getParameters();
            // The ephemeral public point is G multiplied by the ephemeral private scalar d, under
            // the same domain parameters.
            ephemeralPublicKey = new PrivateKey2(parameters.getG().multiply(ephemeralPrivateKey.getD()), parameters);
        }
        else if (!staticPrivateKey.getParameters().equals(ephemeralPublicKey.getParameters()))
        {
            // A supplied ephemeral public key is not recomputed, only checked against the static
            // key's parameters.
            throw new IllegalArgumentException("Ephemeral public key has different domain parameters");
        }
        this.staticPrivateKey = staticPrivateKey;
        this.ephemeralPrivateKey = ephemeralPrivateKey;
        this.ephemeralPublicKey = ephemeralPublicKey;
    }

    public PublicKey2 getStaticPrivateKey()
    {
        return staticPrivateKey;
    }

    public PublicKey2 getEphemeralPrivateKey()
    {
        return ephemeralPrivateKey;
    }

    public PrivateKey2 getEphemeralPublicKey()
    {
        return ephemeralPublicKey;
    }
}
