package com.spire.pdf.packages;

/**
 * Unwraps a content key with a key-encryption key shared with the sender, through this
 * package's key wrappers (CipherRegistry3): the lightweight counterpart of SecretKeyUnwrapper.
 */
public class BaseWrapper extends AbstractTableEntry
{
    private final KeyParameter wrappingKey;

    public BaseWrapper(AlgorithmId2 wrappingAlgorithm, KeyParameter wrappingKey)
    {
        super(wrappingAlgorithm);
        this.wrappingKey = wrappingKey;
    }

    @Override
    public BaseCipher transform(AlgorithmId2 algorithmId, byte[] key) throws EncryptionException2
    {
        // The wrapper is chosen by the key-encryption algorithm's identifier, not by the content
        // algorithm passed in.
        BlockCipher6 wrapper = CipherRegistry3.createWrapper(getKey().getAlgorithm().getIdentifier());
        // false sets the wrapper to unwrap rather than wrap.
        wrapper.init(false, wrappingKey);
        try
        {
            return new BaseCipher(algorithmId, wrapper.unwrap(key, 0, key.length));
        }
        catch (CipherException e)
        {
            // A failed unwrap is rethrown as the package's exception, with its cause kept.
            throw new EncryptionException2("unable to unwrap key: " + e.getMessage(), e);
        }
    }
}
