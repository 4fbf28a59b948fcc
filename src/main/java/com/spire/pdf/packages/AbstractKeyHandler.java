/*
 * Decrypts key bytes with the algorithm given as primitive1 through the supplied decryptor, then
 * builds cipher parameters from the result, wrapping any EncryptionException2 in a
 * KeyHandlerException.
 */
package com.spire.pdf.packages;

public abstract class AbstractKeyHandler implements KeyHandler
{
    private CipherDecryptor decryptor;


    public AbstractKeyHandler(CipherDecryptor decryptor) {
        this.decryptor = decryptor;
    }

    public CipherParameters decode(AlgorithmId2 policy, AlgorithmId2 primitive1, byte[] input) throws KeyHandlerException {
        try {
            BaseCipher data = decryptor.transform(primitive1, input);
            return DecodedKeyFactory.create(data);
        } catch (EncryptionException2 e) {
            // The original exception is kept as the cause and its message appended, so the
            // decryptor's failure detail survives.
            throw new KeyHandlerException(ContentLayout.decodeString("") + e.getMessage(), e);
        }
    }
}
