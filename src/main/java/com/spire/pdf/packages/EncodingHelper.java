/*
 * Turns an algorithm identifier plus a value into encoded bytes, either as a pair sequence or as a
 * payload built from the value's resources. Each method catches any exception and returns null
 * instead, so callers must check for null.
 */
package com.spire.pdf.packages;

/**
 * Helpers that encode values to bytes, returning null on failure.
 */
public class EncodingHelper
{
    /**
     * encodeWith and encodeBytes differ only in the second element, which is an encodable object
     * here and raw bytes in encodeBytes.
     */
    public static byte[] encodeWith(AlgorithmId2 algID, PropertyHolder2 primitive)
    {
        try
        {
            DerSequencePair asn1EncodableVector = new DerSequencePair(algID, primitive);
            return extractBytes(asn1EncodableVector);
        } catch (Exception ex)
        {
            return null;
        }
    }


    public static byte[] encodeValue(AlgorithmId2 algID, PropertyHolder2 primitive)
    {
        try
        {
            // Unlike encodeWith, this uses the primitive's resources rather than the primitive
            // itself as the payload content.
            Payload derObjectIdentifier = new Payload(algID, primitive.getResources());
            return readBytes(derObjectIdentifier);
        } catch (Exception ex)
        {
            return null;
        }
    }

    public static byte[] encodeBytes(AlgorithmId2 algID, byte[] source)
    {
        try
        {
            DerSequencePair asn1EncodableVector = new DerSequencePair(algID, source);
            return extractBytes(asn1EncodableVector);
        } catch (Exception ex)
        {
            return null;
        }
    }

    public static byte[] readBytes(Payload derObjectIdentifier)
    {
        try
        {
            return derObjectIdentifier.getEncoded("");
        } catch (Exception ex)
        {
            return null;
        }
    }

    public static byte[] extractBytes(DerSequencePair asn1EncodableVector)
    {
        try
        {
            return asn1EncodableVector.getEncoded("");
        } catch (Exception ex)
        {
            return null;
        }
    }
}
