package com.spire.pdf.packages;

/**
 * Turns an unwrapped content-encryption key into the parameters a cipher is initialised with.
 */
public final class DecodedKeyFactory
{
    private DecodedKeyFactory()
    {
    }

    public static CipherParameters create(BaseCipher key)
    {
        Object representation = key.getRepresentation();
        // Parameters pass through unchanged; raw bytes become a key parameter.
        if (representation instanceof CipherParameters)
        {
            return (CipherParameters) representation;
        }
        if (representation instanceof byte[])
        {
            return new KeyParameter((byte[]) representation);
        }
        // Any other representation, null included, ends here.
        throw new IllegalArgumentException("unknown generic key type");
    }
}
