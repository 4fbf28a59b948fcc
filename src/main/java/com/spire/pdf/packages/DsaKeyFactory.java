/*
 * Converts between DSA key objects, key specs and encoded key structures, producing the package's
 * own DsaPublicKey and DsaPrivateKey types. Each method handles the DSA case itself and passes any
 * other key spec on to BaseKeyFactory. Keys of other kinds are rejected with InvalidKeyException
 * or IOException.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.DSAPrivateKey;
import java.security.interfaces.DSAPublicKey;
import java.security.spec.DSAPrivateKeySpec;
import java.security.spec.DSAPublicKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

public class DsaKeyFactory extends BaseKeyFactory
{
    @Override
    public Key engineTranslateKey(Key key)
        throws InvalidKeyException
    {
        // Public is tested before private, so a key implementing both interfaces is wrapped as a
        // DsaPublicKey.
        if(key instanceof DSAPublicKey)
            return new DsaPublicKey((DSAPublicKey)key);
        if(key instanceof DSAPrivateKey)
            return new DsaPrivateKey((DSAPrivateKey)key);
        else
            throw new InvalidKeyException(KeyErrorText.suffix(""));
    }

    @Override
    public KeySpec engineGetKeySpec(Key key, Class classObj)
        throws InvalidKeySpecException
    {
        // isAssignableFrom is true when classObj is DSAPublicKeySpec or one of its supertypes.
        // Asking for KeySpec.class with a DSA public key therefore also yields a DSAPublicKeySpec
        // built from Y and the P, Q and G parameters.
        if(classObj.isAssignableFrom(DSAPublicKeySpec.class) && (key instanceof DSAPublicKey))
        {
            DSAPublicKey dsapublickey = (DSAPublicKey)key;
            return new DSAPublicKeySpec(dsapublickey.getY(), dsapublickey.getParams().getP(), dsapublickey.getParams().getQ(), dsapublickey.getParams().getG());
        }
        if(classObj.isAssignableFrom(DSAPrivateKeySpec.class) && (key instanceof DSAPrivateKey))
        {
            DSAPrivateKey dsaprivatekey = (DSAPrivateKey)key;
            // The private spec carries X with the same three domain parameters. Requests that
            // match neither branch, such as a public spec for a private key, go to the base class.
            return new DSAPrivateKeySpec(dsaprivatekey.getX(), dsaprivatekey.getParams().getP(), dsaprivatekey.getParams().getQ(), dsaprivatekey.getParams().getG());
        } else
        {
            return super.engineGetKeySpec(key, classObj);
        }
    }

    @Override
    public PublicKey createPublicKey(DerSequencePair derseqpair)
        throws IOException
    {
        AlgorithmId algorithmid;
        // The algorithm identifier is read from the pair and checked before any key is built. An
        // unsupported identifier produces an IOException whose message places that identifier
        // between the two text pieces.
        if(KeyAlgorithms.isSupported(algorithmid = derseqpair.getAlgorithm().getAlgorithm()))
            return new DsaPublicKey(derseqpair);
        else
            throw new IOException(LightRigNamesOdd.prefix("") + algorithmid + KeyErrorText.suffix(""));
    }

    @Override
    public PrivateKey engineGeneratePrivate(KeySpec keyspec)
        throws InvalidKeySpecException
    {
        // Only DSAPrivateKeySpec is handled here; other spec types keep the base class behaviour.
        if(keyspec instanceof DSAPrivateKeySpec)
            return new DsaPrivateKey((DSAPrivateKeySpec)keyspec);
        else
            return super.engineGeneratePrivate(keyspec);
    }

    @Override
    public PublicKey engineGeneratePublic(KeySpec keyspec)
        throws InvalidKeySpecException
    {
        if(keyspec instanceof DSAPublicKeySpec)
            return new DsaPublicKey((DSAPublicKeySpec)keyspec);
        else
            return super.engineGeneratePublic(keyspec);
    }

    @Override
    public PrivateKey createPrivateKey(Payload payload)
        throws IOException
    {
        AlgorithmId algorithmid;
        // Same check as createPublicKey, except that the identifier comes from the payload's
        // auth-safe info.
        if(KeyAlgorithms.isSupported(algorithmid = payload.getAuthSafeInfo().getAlgorithm()))
            return new DsaPrivateKey(payload);
        else
            throw new IOException(LightRigNamesOdd.prefix("") + algorithmid + KeyErrorText.suffix(""));
    }

    public DsaKeyFactory()
    {
    }
}
