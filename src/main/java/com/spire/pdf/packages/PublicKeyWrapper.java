package com.spire.pdf.packages;

import java.security.PublicKey;

import org.bouncycastle.jce.interfaces.MQVPublicKey;

/**
 * The other party's keys for an MQV key agreement (the static and the ephemeral public key), as
 * one public key that Bouncy Castle's MQV key agreement takes.
 */
public class PublicKeyWrapper implements MQVPublicKey {

    private final PublicKey staticKey;
    private final PublicKey ephemeralKey;

    public PublicKeyWrapper(PublicKey staticKey, PublicKey ephemeralKey) {
        this.staticKey = staticKey;
        this.ephemeralKey = ephemeralKey;
    }

    @Override
    public PublicKey getStaticKey() {
        return staticKey;
    }

    @Override
    public PublicKey getEphemeralKey() {
        return ephemeralKey;
    }

    @Override
    public String getAlgorithm() {
        return "ECMQV";
    }

    /** The keys have no single encoding. */
    @Override
    public String getFormat() {
        return null;
    }

    @Override
    public byte[] getEncoded() {
        return null;
    }
}
