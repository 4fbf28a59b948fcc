/*
 * A java.security key factory back end that turns DER-encoded key specs into keys, and keys back
 * into encoded specs. Private keys come from PKCS#8 bytes and public keys from X.509
 * SubjectPublicKeyInfo bytes. Each is parsed into a structure and handed to DerKeyReader to build
 * the key. Key translation is refused, and the failures shown surface as InvalidKeySpecException
 * or InvalidKeyException.
 */
package com.spire.pdf.packages;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class PdfKeyFactory extends KeyFactorySpi
{

    public KeySpec engineGetKeySpec(Key key, Class keySpec) throws
        InvalidKeySpecException
    {
        // A PKCS#8 spec is returned only when the requested class is PKCS8EncodedKeySpec or one of
        // its supertypes and the key's format string matches; the key's own encoding is wrapped
        // without parsing.
        if (keySpec.isAssignableFrom(PKCS8EncodedKeySpec.class) &&
            key.getFormat().equals(JpegWriter.xorDecode("")))
        {
            return new PKCS8EncodedKeySpec(key.getEncoded());
        }
        else if (keySpec.isAssignableFrom(X509EncodedKeySpec.class) &&
                 key.getFormat().equals(GrowableByteBuffer.decodeText("")))

        {
            return new X509EncodedKeySpec(key.getEncoded());
        }
        else
        {
            // Any other class and format combination is rejected, with the key and the requested
            // class appended to the message.
            throw new InvalidKeySpecException(JpegWriter.xorDecode("") +
                                              key + " " + keySpec);
        }
    }

    public Key engineTranslateKey(Key key) throws InvalidKeyException
    {
        // Keys are never converted here; this method throws for every input.
        throw new InvalidKeyException(GrowableByteBuffer.decodeText("") +
                                      key);
    }

    public PrivateKey engineGeneratePrivate(KeySpec keySpec) throws
        InvalidKeySpecException
    {
        if (keySpec instanceof PKCS8EncodedKeySpec)
        {
            try
            {
                Payload pki = Payload
                    .getInstance(((PKCS8EncodedKeySpec) keySpec).getEncoded());
                PrivateKey ret = DerKeyReader.readPrivateKey(pki);
                // A null result means no key could be built; the parsed algorithm identifier goes
                // into the message.
                if (ret == null)
                {
                    throw new InvalidKeySpecException(GrowableByteBuffer.decodeText("") +
                                                      pki.getAuthSafe().getAlgorithm());
                }
                return ret;
            }
            catch (Exception ex)
            {
                // The null-result exception above is also caught here and rewrapped, so callers
                // see only an InvalidKeySpecException carrying the inner exception's text.
                throw new InvalidKeySpecException(ex.toString());
            }
        }
        else
        {
            // Only PKCS8EncodedKeySpec is accepted; the rejected spec's class name is reported.
            throw new InvalidKeySpecException(JpegWriter.xorDecode("") +
                                              keySpec.getClass().getName());
        }
    }

    public PublicKey engineGeneratePublic(KeySpec keySpec) throws
        InvalidKeySpecException
    {
        if (keySpec instanceof X509EncodedKeySpec)
        {
            try
            {
                DerSequencePair pki = DerSequencePair
                    .getInstance(((X509EncodedKeySpec) keySpec).getEncoded());
                // Mirrors the private-key path: parse the SubjectPublicKeyInfo sequence, let
                // DerKeyReader build the key, and treat null as an unsupported algorithm.
                PublicKey ret = DerKeyReader.readPublicKey(pki);
                if (ret == null)
                {
                    throw new InvalidKeySpecException(JpegWriter.xorDecode("") +
                                                      pki.getAlgorithm().getAlgorithm());
                }
                return ret;
            }
            catch (Exception ex)
            {
                throw new InvalidKeySpecException(ex.toString());
            }
        }
        else
        {
            throw new InvalidKeySpecException(GrowableByteBuffer.decodeText("") +
                                              keySpec.getClass().getName());
        }
    }
}
