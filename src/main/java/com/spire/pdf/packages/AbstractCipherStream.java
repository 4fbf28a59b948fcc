package com.spire.pdf.packages;

import java.io.IOException;

/**
 * One recipient of enveloped (CMS) content: how it is identified, the algorithm its copy of the
 * content-encryption key is encrypted with, and the encrypted content it opens (RFC 5652, 6.2).
 */
public abstract class AbstractCipherStream
{
    /**
     * The constructor does not set this, so it stays null until a subclass sets it.
     */
    public ByteAccumulator recipientId;

    public AlgorithmId2 keyEncryptionAlgorithm;

    /** The encrypted content: its content-encryption algorithm and the means to decrypt it. */
    public CipherParameters2 parameters;

    protected AbstractCipherStream(AlgorithmId2 keyEncryptionAlgorithm, CipherParameters2 parameters)
    {
        this.keyEncryptionAlgorithm = keyEncryptionAlgorithm;
        this.parameters = parameters;
    }

    /** The OID of the content-encryption algorithm, which names the key the recipient recovers. */
    public String getContentAlgorithm()
    {
        // This is read from the encrypted content's header, not from the recipient.
        return parameters.getHeader().getAlgorithm().getIdentifier();
    }

    /** How the recipient is identified: its certificate's issuer and serial number, or its subject key identifier. */
    public ByteAccumulator getCertificateInfo()
    {
        return recipientId;
    }

    /** The decrypted content, opened with the recipient's own key. */
    public byte[] toSignatureOid(ContextBase key)
    {
        try
        {
            // The whole decrypted content is read into memory.
            return createRecipientResult(key).getContentStream().readAllBytes();
        }
        catch (IOException e)
        {
            // I/O failures become an unchecked CryptoException, with the original exception kept
            // as the cause.
            throw new CryptoException(e.getMessage(), e);
        }
    }

    /** Recovers the content-encryption key with the recipient's own key and opens the content with it. */
    public abstract CipherResult createRecipientResult(CipherParameters key);

    /** The decrypted content, read with the content-encryption key the recipient recovered. */
    protected CipherResult createResultFromKey(KeyParameter key)
    {
        // The recovered key goes to the content's parameters, which give the stream that is read.
        return new CipherResult(parameters.resolve(key).getStream());
    }
}
