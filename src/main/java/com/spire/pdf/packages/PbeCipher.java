package com.spire.pdf.packages;

import java.security.GeneralSecurityException;
import java.security.Key;

import javax.crypto.Cipher;

/**
 * A password-based cipher of {@link CipherUtils}, with its padding: initialised with a key that
 * carries the salt and iteration count, it encrypts or decrypts a whole message.
 */
public class PbeCipher
{
    private final Cipher cipher;

    public PbeCipher(String engineName)
    {
        try
        {
            // The engine comes from CipherUtils' provider. A name it does not know fails here.
            this.cipher = Cipher.getInstance(engineName, CipherUtils.getProvider());
        }
        catch (GeneralSecurityException e)
        {
            // Setup failures are rethrown as CryptoException with the cause kept.
            throw new CryptoException(e.getMessage(), e);
        }
    }

    public void init(boolean forEncryption, Key key)
    {
        try
        {
            // The key must carry the salt and iteration count, as the class requires.
            cipher.init(forEncryption ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, key);
        }
        catch (GeneralSecurityException e)
        {
            throw new CryptoException(e.getMessage(), e);
        }
    }

    public byte[] doFinal(byte[] input, int offset, int length) throws GeneralSecurityException
    {
        // Unlike init, failures here surface as GeneralSecurityException. Cipher resets after
        // doFinal, so another message can follow with the same key.
        return cipher.doFinal(input, offset, length);
    }
}
