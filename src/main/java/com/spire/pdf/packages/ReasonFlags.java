package com.spire.pdf.packages;

/**
 * The ReasonFlags bit string of X.509 CRL distribution points (RFC 5280, 4.2.1.13): the
 * revocation reasons a distribution point or a CRL covers, one bit per reason.
 */
public class ReasonFlags extends BitStringValue {

    /** The flags given as an int, one bit per reason. */
    public ReasonFlags(int reasons) {
        super(reasons);
    }

    public ReasonFlags(BitStringValue reasons) {
        super(reasons.getOctets(), reasons.getPadBits());
    }

    /** The flags of an implicitly or explicitly tagged bit string. */
    public static ReasonFlags getTagged(PdfValueBase obj, boolean explicit) {
        return new ReasonFlags(BitStringValue.getInstance(obj, explicit));
    }
}
