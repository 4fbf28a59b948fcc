package com.spire.pdf.packages;

import java.security.PrivateKey;
import java.security.PublicKey;

import org.bouncycastle.jce.interfaces.MQVPrivateKey;

/**
 * This party's keys for an MQV key agreement (the static and the ephemeral private key), as one
 * private key that Bouncy Castle's MQV key agreement takes.
 */
public class PrivateKeyWrapper implements MQVPrivateKey {

    private final PrivateKey staticPrivateKey;
    private final PrivateKey ephemeralPrivateKey;

    /**
     * Both keys are kept as given, without checks.
     */
    public PrivateKeyWrapper(PrivateKey staticPrivateKey, PrivateKey ephemeralPrivateKey) {
        this.staticPrivateKey = staticPrivateKey;
        this.ephemeralPrivateKey = ephemeralPrivateKey;
    }

    @Override
    public PrivateKey getStaticPrivateKey() {
        return staticPrivateKey;
    }

    @Override
    public PrivateKey getEphemeralPrivateKey() {
        return ephemeralPrivateKey;
    }

    /** Not given: the key agreement derives it from the ephemeral private key. */
    @Override
    public PublicKey getEphemeralPublicKey() {
        return null;
    }

    @Override
    public String getAlgorithm() {
        // The same name for every pair of keys.
        return "ECMQV";
    }

    /** The keys have no single encoding. */
    @Override
    public String getFormat() {
        return null;
    }

    /**
     * No encoding, matching the null format.
     */
    @Override
    public byte[] getEncoded() {
        return null;
    }
}
