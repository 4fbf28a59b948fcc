/*
 * Key factory that converts between key specifications and the LeftDelimiter private and
 * MatrixPublicKey public key classes. Encoded PKCS#8 and X.509 specs are decoded to ASN.1 and
 * handed to createPrivateKey or createPublicKey, which read the key fields and build the key. The
 * class-specific specs build keys directly. engineGetKeySpec performs the reverse mapping, and
 * engineTranslateKey accepts only the two key classes.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class RsaKeyFactory
    extends KeyFactorySpi implements KeyHandler
{
	/**
	 * Reads the DER form of the info as a KeyBlob and passes its four fields to the
	 * MatrixPublicKey constructor.
	 */
	@Override
    public PublicKey createPublicKey(DerSequencePair publicKeyInfo) throws IOException {
		KeyBlob rsaPublic = KeyBlob.getInstance(publicKeyInfo.toDerObject());
		return new MatrixPublicKey(rsaPublic.getModulus(), rsaPublic.getExponent(), rsaPublic.getSecondExponent(), rsaPublic.getCoefficient());
	}

	@Override
	public PrivateKey engineGeneratePrivate(
        KeySpec keySpec)
        throws InvalidKeySpecException
    {
        // A Messages6KeySpec is used directly, while PKCS8EncodedKeySpec bytes are first parsed
        // into a Payload.
        if (keySpec instanceof Messages6KeySpec)
        {
            return new LeftDelimiter((Messages6KeySpec)keySpec);
        }
        else if (keySpec instanceof PKCS8EncodedKeySpec)
        {
            byte[] enc = ((PKCS8EncodedKeySpec)keySpec).getEncoded();

            try
            {
                Payload pki = Payload.getInstance(AsnPrimitive.fromBytes(enc));
                
                return createPrivateKey(pki);
            }
            catch (Exception e)
            {
                // Any parse or build error is rethrown as InvalidKeySpecException carrying the
                // original exception's text, as engineGeneratePublic also does.
                throw new InvalidKeySpecException(e.toString());
            }
        }

        // Any other spec class is rejected, and the class is named in the message.
        throw new InvalidKeySpecException(MessageText.text("") + keySpec.getClass() + "");
    }

	/**
	 * Parses the key bytes held by the Payload as PrivateKeyInfo and builds a LeftDelimiter from
	 * six of its fields.
	 */
	@Override
    public PrivateKey createPrivateKey(Payload keyInfo) throws IOException {
		PrivateKeyInfo rsaInfo = PrivateKeyInfo.getInstance(keyInfo.getKeyBytes());
        return new LeftDelimiter(rsaInfo.getModulus(), rsaInfo.getPublicExponent(),
            rsaInfo.getPrivateExponent(), rsaInfo.getPrime1(), rsaInfo.getPrime2(),
            rsaInfo.getExponent1());

	}

	@Override
	public PublicKey engineGeneratePublic(
        KeySpec keySpec)
        throws InvalidKeySpecException
    {
        // A MatrixKeySpec builds a key directly, while X509EncodedKeySpec bytes are first decoded
        // as a DerSequencePair.
        if (keySpec instanceof MatrixKeySpec)
        {
            return new MatrixPublicKey((MatrixKeySpec)keySpec);
        }
        else if (keySpec instanceof X509EncodedKeySpec)
        {
            byte[] enc = ((X509EncodedKeySpec)keySpec).getEncoded();

            try
            {
                DerSequencePair pki = DerSequencePair.getInstance(enc);

                return createPublicKey(pki);
            }
            catch (Exception e)
            {
                throw new InvalidKeySpecException(e.toString());
            }
        }

        throw new InvalidKeySpecException(MessageText.text("") + keySpec + "");
    }

    /**
     * The key class picks the spec family. A known key asked for an unsupported spec falls through
     * to the final throw, while an unknown key class throws at once.
     */
    @Override
    public final KeySpec engineGetKeySpec(Key key, Class spec)
        throws InvalidKeySpecException
    {
        if (key instanceof LeftDelimiter)
        {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(spec))
            {
                // PKCS#8 and X.509 specs are built from the key's own getEncoded output.
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
            else if (Messages6KeySpec.class.isAssignableFrom(spec))
            {
                LeftDelimiter s = (LeftDelimiter)key;

                return new Messages6KeySpec(s.getMatrixB(), s.getSeed(), s.getMatrixA(),
                        s.getVector(), s.getCounters(), s.getComponents());
            }
        }
        else if (key instanceof MatrixPublicKey)
        {
            if (X509EncodedKeySpec.class.isAssignableFrom(spec))
            {
                return new X509EncodedKeySpec(key.getEncoded());

            }
            else if (MatrixKeySpec.class.isAssignableFrom(spec))
            {
                MatrixPublicKey k = (MatrixPublicKey)key;
                
                return new MatrixKeySpec(k.getDimension(), k.getFirstMatrix(), k.getSecondMatrix(),
                        k.getVector());
            }
        }
        else
        {
            throw new InvalidKeySpecException(ErrorText.text("") + key.getClass() + "");
        }

        throw new InvalidKeySpecException(MessageText.text("") + spec + "");
    }

    @Override
    public final Key engineTranslateKey(Key key)
        throws InvalidKeyException
    {
        // Keys of either class are returned as the same instance, and keys of any other class are
        // not converted.
        if (!(key instanceof LeftDelimiter) && !(key instanceof MatrixPublicKey))
        {
            throw new InvalidKeyException(ErrorText.text(""));
        }
        
        return key;
    }

}
