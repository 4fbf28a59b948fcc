package com.spire.pdf.packages;

public abstract class AbstractKeyHandler implements KeyHandler
{
    private KeyDecryptor decryptor;


    public AbstractKeyHandler(CipherDecryptor decryptor) {
        this.decryptor = decryptor;
    }

    public DecodedKey decode(AlgorithmId2 policy, AlgorithmId2 primitive1, byte[] input) throws KeyHandlerException {
        try {
            byte[] data = decryptor.decrypt(primitive1, input);
            return DecodedKeyFactory.create(data);
        } catch (KeyUnwrapException e) {
            throw new KeyHandlerException(ContentLayout.decodeString("") + e.getMessage(), e);
        }
    }
}
