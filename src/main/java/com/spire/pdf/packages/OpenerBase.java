package com.spire.pdf.packages;

/**
 * A key-encryption-key recipient over the lightweight ciphers: the content key, wrapped with a
 * key the recipient shares with the sender, is unwrapped by the context. Subclasses make the
 * operator that uses the content key.
 */
public abstract class OpenerBase implements OptionsReader
{
    private final BaseWrapper context;

    public OpenerBase(BaseWrapper context)
    {
        this.context = context;
    }

    /** Makes the operator for the content, given the key wrap and content algorithms and the wrapped key. */
    public abstract StreamFilter openStream(AlgorithmId2 keyEncryptionAlgorithm, AlgorithmId2 contentAlgorithm,
            byte[] encryptedKey) throws CipherException;

    /** Recovers the content key: the wrapped key unwrapped by the context. */
    protected CipherParameters createKeyHolder(AlgorithmId2 keyEncryptionAlgorithm, AlgorithmId2 contentAlgorithm,
            byte[] encryptedKey) throws CipherException
    {
        try
        {
            // The unwrapped representation is either ready parameters or the raw key bytes.
            Object key = context.transform(contentAlgorithm, encryptedKey).getRepresentation();
            if (key instanceof CipherParameters)
            {
                return (CipherParameters) key;
            }
            // Anything that is not CipherParameters is cast to byte[]. Another type throws
            // ClassCastException.
            return new KeyParameter((byte[]) key);
        }
        catch (EncryptionException2 e)
        {
            // Only the message of the unwrap failure is carried; the exception itself is not
            // chained.
            throw new CipherException("exception unwrapping key: " + e.getMessage());
        }
    }
}
