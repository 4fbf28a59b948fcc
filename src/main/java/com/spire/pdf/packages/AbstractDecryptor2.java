/*
 * Decrypts a key carried by a cipher token and packages the result with the algorithm that
 * produced it. The key is unwrapped through the decoder, and a descriptor is built from whichever
 * key source the constructor stored: the numeric value, or else the raw key bytes. The descriptor,
 * the decoder's algorithm id and the decrypted bytes form the returned entry.
 */
package com.spire.pdf.packages;

public abstract class AbstractDecryptor2 implements Resolver2
{

    private byte keyBytes[];
    private NumericValue2 keySource;
    public final KeyWrapper2 decoder;

    @Override
    public final PdfValueWrapper resolve(BaseCipher token)
            throws PdfException
    {
        byte decryptedKey[] = null;
        // Any EncryptionException2 from the decoder is rethrown as a PdfException that keeps the
        // original as its cause, so callers only handle PdfException.
        try
        {
            decryptedKey = decoder.wrapKey(token);
        }
        catch(EncryptionException2 e)
        {
            throw new PdfException((new StringBuilder())
                    .insert(0, CollectionFactory.prefix(""))
                    .append(e.getMessage()).toString(), e);
        }
        AlgorithmDescriptor desc;
        // Each constructor sets only one of keySource and keyBytes, so a null keySource means the
        // byte form is in use.
        if(keySource != null)
            desc = new AlgorithmDescriptor(keySource);
        else
            desc = new AlgorithmDescriptor(new OctetStringValue(keyBytes));
        return new PdfValueWrapper(new AlgorithmEntry(desc, decoder.getAlgorithmId(), new OctetStringValue(decryptedKey)));
    }

    public AbstractDecryptor2(NumericValue2 source, KeyWrapper2 decoder)
    {
        keySource = source;
        this.decoder = decoder;
    }

    public AbstractDecryptor2(byte keyBytes[], KeyWrapper2 decoder)
    {
        this.keyBytes = keyBytes;
        this.decoder = decoder;
    }
}
