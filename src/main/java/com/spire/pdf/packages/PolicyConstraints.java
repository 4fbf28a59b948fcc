package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;

/**
 * The policy constraints extension of a CA certificate (RFC 5280 4.2.1.11): how many more
 * certificates may follow before an explicit policy is required, and before policy mapping is
 * inhibited, each an optional implicitly tagged INTEGER.
 */
public class PolicyConstraints extends ASN1Object {
    private BigInteger requireExplicitPolicy;
    private BigInteger inhibitPolicyMapping;

    /**
     * Each element must be tagged 0 or 1; any other tag rejects the whole extension.
     */
    private PolicyConstraints(PdfArray7 seq) {
        Enumeration e = seq.getEnumeration();
        while (e.hasMoreElements()) {
            // An element that is not a PdfValueBase fails this cast with a ClassCastException.
            PdfValueBase tagged = (PdfValueBase) e.nextElement();
            if (tagged.getTagNumber() == 0) {
                // false means the tag is implicit, so its content is read as the INTEGER itself.
                requireExplicitPolicy = Asn1Integer.getInstance(tagged, false).getValue();
            } else if (tagged.getTagNumber() == 1) {
                inhibitPolicyMapping = Asn1Integer.getInstance(tagged, false).getValue();
            } else {
                throw new IllegalArgumentException("Unknown tag encountered.");
            }
        }
    }

    /** The policy constraints among a certificate's extensions (the extension BoundsState handles), or null. */
    public static PolicyConstraints getInstance(TaggedSet extensions) {
        AsnPrimitive value = extensions != null ? extensions.getTagged(CacheEntry.OID_20) : null;
        // With no extensions, or none under this OID, the result is null rather than an empty
        // object.
        return value != null ? new PolicyConstraints(PdfArray7.cast(value)) : null;
    }

    public BigInteger getRequireExplicitPolicy() {
        return requireExplicitPolicy;
    }

    public BigInteger getInhibitPolicyMapping() {
        return inhibitPolicyMapping;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList elements = new ElementList();
        // Absent fields are left out, so re-encoding a parsed value keeps only the fields it had.
        if (requireExplicitPolicy != null) {
            // false marks the tag implicit, which matches how the constructor reads it.
            elements.add(new PdfPrimitive(false, 0, new Asn1Integer(requireExplicitPolicy)));
        }
        if (inhibitPolicyMapping != null) {
            elements.add(new PdfPrimitive(false, 1, new Asn1Integer(inhibitPolicyMapping)));
        }
        return new EncodedArray(elements);
    }
}
