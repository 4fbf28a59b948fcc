/*
 * Reads and writes a policy as an ASN.1 sequence. getInstance passes an existing instance or null
 * straight through and otherwise parses a sequence of one or two elements. toASN1Primitive writes
 * the identifier, followed by the qualifiers only when they are present.
 */
package com.spire.pdf.packages;

/**
 * A certificate policy: its identifier and, optionally, the sequence of its qualifiers.
 */
public class SecurityAttributes extends ASN1Object {
    private final AlgorithmId policyIdentifier;
    private final PdfArray7 qualifiers;

    public SecurityAttributes(AlgorithmId policyIdentifier, PdfArray7 qualifiers) {
        this.policyIdentifier = policyIdentifier;
        this.qualifiers = qualifiers;
    }

    private SecurityAttributes(PdfArray7 seq) {
        // A sequence of zero, or of three or more, elements is rejected, with its size as the
        // message.
        if (seq.size() < 1 || seq.size() > 2) {
            throw new IllegalArgumentException(String.valueOf(seq.size()));
        }
        this.policyIdentifier = AlgorithmId.getInstance(seq.get(0));
        this.qualifiers = seq.size() > 1 ? PdfArray7.cast(seq.get(1)) : null;
    }

    public static SecurityAttributes getInstance(Object obj) {
        if (obj == null || obj instanceof SecurityAttributes) {
            return (SecurityAttributes) obj;
        }
        return new SecurityAttributes(PdfArray7.cast(obj));
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        v.add(this.policyIdentifier);
        if (this.qualifiers != null) {
            v.add(this.qualifiers);
        }
        return new EncodedArray(v);
    }
}
