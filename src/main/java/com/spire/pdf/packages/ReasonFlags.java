package com.spire.pdf.packages;

/**
 * The reasons of a CRL distribution point (RFC 5280 ReasonFlags): a BIT STRING whose bits are
 * unused (0), keyCompromise (1), cACompromise (2), affiliationChanged (3), superseded (4),
 * cessationOfOperation (5), certificateHold (6), privilegeWithdrawn (7) and aACompromise (8).
 */
public class ReasonFlags extends BitStringValue
{
    /**
     * Named bit 0 is the first octet's high bit, so unused is 1 << 7. Bit 8, aACompromise, is the
     * second octet's high bit, 1 << 15.
     */
    public static final int UNUSED = 1 << 7;
    public static final int KEY_COMPROMISE = 1 << 6;
    public static final int CA_COMPROMISE = 1 << 5;
    public static final int AFFILIATION_CHANGED = 1 << 4;
    public static final int SUPERSEDED = 1 << 3;
    public static final int CESSATION_OF_OPERATION = 1 << 2;
    public static final int CERTIFICATE_HOLD = 1 << 1;
    public static final int PRIVILEGE_WITHDRAWN = 1;
    public static final int AA_COMPROMISE = 1 << 15;

    /** The reasons given as the or of the constants above. */
    public ReasonFlags(int reasons)
    {
        super(reasons);
    }

    public ReasonFlags(BitStringValue reasons)
    {
        // Takes the octets and pad bits of the given string.
        super(reasons.getOctets(), reasons.getPadBits());
    }

    public static ReasonFlags getTagged(PdfValueBase obj, boolean explicit)
    {
        return new ReasonFlags(BitStringValue.getInstance(obj, explicit));
    }
}
