package com.spire.pdf.packages;

/**
 * The Diffie-Hellman domain parameters of X9.42 (DomainParameters): SEQUENCE { p INTEGER,
 * g INTEGER, q INTEGER, j INTEGER OPTIONAL, validationParms ValidationParms OPTIONAL }.
 */
public class DhParameterSeq extends ASN1Object {
    private final PdfArray7 sequence;
    private final Asn1Integer p;
    private final Asn1Integer g;
    private final Asn1Integer q;
    private final Asn1Integer j;
    private final DsaSeedInfo validationParams;

    public static DhParameterSeq getInstance(Object obj) {
        if (obj instanceof DhParameterSeq) {
            return (DhParameterSeq) obj;
        }
        if (obj != null) {
            return new DhParameterSeq(PdfArray7.cast(obj));
        }
        return null;
    }

    private DhParameterSeq(PdfArray7 seq) {
        // p, g and q are required, and j and the validation parameters are optional, so three to
        // five elements.
        if (seq.size() < 3 || seq.size() > 5) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        this.sequence = seq;
        this.p = Asn1Integer.getInstance(seq.get(0));
        this.g = Asn1Integer.getInstance(seq.get(1));
        this.q = Asn1Integer.getInstance(seq.get(2));
        int next = 3;
        // j is told apart from the validation parameters by being an INTEGER. A fourth element
        // that is not one is taken as the validation parameters.
        if (next < seq.size() && seq.get(next) instanceof Asn1Integer) {
            this.j = (Asn1Integer) seq.get(next++);
        } else {
            this.j = null;
        }
        // The element after j, or after q when j is absent, is the validation parameters.
        this.validationParams = next < seq.size() ? DsaSeedInfo.getInstance(seq.get(next)) : null;
    }

    public Asn1Integer getP() {
        return p;
    }

    public Asn1Integer getG() {
        return g;
    }

    public Asn1Integer getQ() {
        return q;
    }

    /** The subgroup factor j, or null. */
    public Asn1Integer getJ() {
        return j;
    }

    /** The seed and counter of the parameters' generation, or null. */
    public DsaSeedInfo getSeed() {
        return validationParams;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        // Encodes as the very sequence it was parsed from, so every element it held is written
        // back as it was read.
        return sequence;
    }
}
