/*
 * Encrypts byte arrays with an RSA key through RsaCore.encrypt, which takes a random number
 * generator. The key comes from the constructor or setAlgorithm. transformBlock ignores its mode
 * and delegates to transformFinal, so each call encrypts its whole input at once.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;
import com.spire.ms.System.Security.Cryptography.RSA;
import com.spire.ms.System.Security.Cryptography.RandomNumberGenerator;

public class RsaEncryptor extends CryptoAlgorithmWrapper
{
    private RSA rsaKey;
    private RandomNumberGenerator rng;

    @Override
    public byte[] transformBlock(byte[] inputBuffer, RuntimeType2 mode)
    {
        return transformFinal(inputBuffer);
    }

    @Override
    public void setAlgorithm(AsymmetricAlgorithm key)
    {
        assignKey(key);
    }

    /**
     * A null key throws NullArgumentException. A key that is not an RSA instance fails the cast
     * with ClassCastException.
     */
    private void assignKey(AsymmetricAlgorithm key)
    {
        if (key == null) {
            throw new NullArgumentException("key");
        }
        rsaKey = (RSA) key;
    }

    public RsaEncryptor()
    {
    }

    public void setRandom(RandomNumberGenerator value)
    {
        this.rng = value;
    }

    @Override
    public byte[] transformFinal(byte[] data)
    {
        // Preconditions: data must be non-null and a key must be set, or InvalidKeySizeException
        // is thrown. The generator is created on the first call if none was supplied, and is kept
        // for later calls.
        if (data == null) {
            throw new NullArgumentException(ImageDataWriter.unscramble(""));
        }
        if (this.rsaKey == null) {
            String message = ErrorMessages29.format(ResourceStrings.decode(""));
            throw new InvalidKeySizeException(message);
        }
        if (this.rng == null) {
            this.rng = RandomNumberGenerator.create();
        }
        return RsaCore.encrypt(this.rsaKey, this.rng, data);
    }

    @Override
    public String getAlgorithmName()
    {
        return ImageDataWriter.unscramble("");
    }

    public RsaEncryptor(AsymmetricAlgorithm algorithm)
    {
        assignKey(algorithm);
    }

    public RandomNumberGenerator getRandom() {
        return this.rng;
    }
}
