/*
 * Holds a byte array together with the key bytes, identifier and hash algorithm read through
 * PdfKey's getters, and gives the object value-based equality. hashCode and equals look at the
 * same four parts.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class ByteAccumulator extends PdfKey
{
    private byte[] data;

    public void setData(byte[] value)
    {
        data = ByteArrays2.copyBytes(value);
    }

    public byte[] getData()
    {
        return ByteArrays2.copyBytes(data);
    }

    @Override
    public int hashCode() {
        // The data and key-bytes hashes are XORed. The identifier and hash algorithm are folded in
        // only when they are non-null, so a null part adds nothing to the hash.
        int result = ByteArrays2.hashBytes(data) ^ ByteArrays2.hashBytes(getKeyBytes());
        BigInteger hashIdentifier = getIdentifier();
        if (hashIdentifier != null) {
            result ^= hashIdentifier.hashCode();
        }
        PdfHash hashAlgorithmId = getHashAlgorithm();
        if (hashAlgorithmId != null) {
            result ^= hashAlgorithmId.hashCode();
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        // A null result means obj is not a usable ByteAccumulator, and equality fails.
        ByteAccumulator other = VariantConverter.castTo(obj, ByteAccumulator.class);
        if (other == null)
            return false;
        // Each of the four parts must match: the two byte arrays by content, the identifier
        // through ObjectUtils and the algorithms through hashesEqual.
        return (ByteArrays2.bytesEqual(data, other.data)
                && ByteArrays2.bytesEqual(getKeyBytes(), other.getKeyBytes())
                && ObjectUtils.areEqual(getIdentifier(), other.getIdentifier())
                && hashesEqual(getHashAlgorithm(), other.getHashAlgorithm()));
    }
}
