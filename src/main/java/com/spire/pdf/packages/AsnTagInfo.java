package com.spire.pdf.packages;

/**
 * The failure information of a time-stamp response (RFC 3161 PKIFailureInfo): a BIT STRING whose
 * bits are badAlg (0), badRequest (2), badDataFormat (5), timeNotAvailable (14),
 * unacceptedPolicy (15), unacceptedExtension (16), addInfoNotAvailable (17) and systemFailure (25).
 */
public class AsnTagInfo extends BitStringValue
{
    /**
     * Takes info's octets and pad bits, so the bit positions above read as they do in info.
     */
    public AsnTagInfo(BitStringValue info)
    {
        super(info.getOctets(), info.getPadBits());
    }
}
