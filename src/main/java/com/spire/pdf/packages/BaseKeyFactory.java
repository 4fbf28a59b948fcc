/*
 * Converts between key specs and keys for a JCA key factory. For a private or public key, the
 * encoded bytes are parsed into ASN.1, cast into the matching structure, and passed to the
 * KeyHandler create method. Going the other way, the key's own encoded bytes are wrapped again in
 * the spec class that matches its format.
 */
package com.spire.pdf.packages;

import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * The base of the provider's key factories: keys come from their PKCS #8 (private) and X.509
 * (public) encodings, whose parsed structures the algorithm's factory turns into keys (KeyHandler).
 */
public abstract class BaseKeyFactory extends KeyFactorySpi implements KeyHandler
{
    @Override
    protected PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException
    {
        if (keySpec instanceof PKCS8EncodedKeySpec)
        {
            // Every failure while parsing or building the key is rethrown as
            // InvalidKeySpecException that keeps only the original message.
            try
            {
                return createPrivateKey(Payload.getInstance(AsnPrimitive.fromBytes(((PKCS8EncodedKeySpec) keySpec).getEncoded())));
            }
            catch (Exception e)
            {
                throw new InvalidKeySpecException("encoded key spec not recognized: " + e.getMessage());
            }
        }
        throw new InvalidKeySpecException("key spec not recognized");
    }

    @Override
    protected PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException
    {
        if (keySpec instanceof X509EncodedKeySpec)
        {
            try
            {
                // Mirrors the private path, but parses into DerSequencePair instead of Payload.
                return createPublicKey(DerSequencePair.getInstance(AsnPrimitive.fromBytes(((X509EncodedKeySpec) keySpec).getEncoded())));
            }
            catch (Exception e)
            {
                throw new InvalidKeySpecException("encoded key spec not recognized: " + e.getMessage());
            }
        }
        throw new InvalidKeySpecException("key spec " + keySpec + " not recognized");
    }

    @Override
    protected KeySpec engineGetKeySpec(Key key, Class spec) throws InvalidKeySpecException
    {
        // isAssignableFrom also accepts a supertype such as KeySpec.class, so a PKCS#8 key asked
        // for KeySpec gets a PKCS8EncodedKeySpec. The format strings must match exactly.
        if (spec.isAssignableFrom(PKCS8EncodedKeySpec.class) && "PKCS#8".equals(key.getFormat()))
        {
            return new PKCS8EncodedKeySpec(key.getEncoded());
        }
        if (spec.isAssignableFrom(X509EncodedKeySpec.class) && "X.509".equals(key.getFormat()))
        {
            return new X509EncodedKeySpec(key.getEncoded());
        }
        // Reached when the format matches neither branch, including a key whose format is null.
        throw new InvalidKeySpecException("key spec " + spec + " not supported for " + key);
    }
}
