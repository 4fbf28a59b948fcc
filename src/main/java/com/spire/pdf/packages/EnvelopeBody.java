/*
 * Holds a status code with two optional parts, built from its parts or decoded from a sequence.
 * Decoding takes the first element as the code and then assigns each later element by its kind
 * rather than by its position. toASN1Primitive writes a sequence holding only the parts that are
 * set, with the code always first.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;

/**
 * A CMP status (PKIStatusInfo, RFC 4210, 5.2.3): the status code, and optionally the status
 * text (a sequence of UTF-8 strings) and the failure bits.
 */
public class EnvelopeBody extends ASN1Object {
    private Asn1Integer status;
    private PdfArray7 statusString;
    private BitStringValue failInfo;

    /**
     * Only the code is set; the text and the failure bits stay null and are left out when
     * encoding.
     */
    public EnvelopeBody(Asn1Integer status) {
        this.status = status;
    }

    public EnvelopeBody(Asn1Integer status, PdfArray7 statusString, BitStringValue failInfo) {
        this.status = status;
        this.statusString = statusString;
        this.failInfo = failInfo;
    }

    private EnvelopeBody(PdfArray7 seq) {
        // The first element is taken as the code with no type check before
        // Asn1Integer.getInstance.
        Enumeration e = seq.getEnumeration();
        this.status = Asn1Integer.getInstance(e.nextElement());
        while (e.hasMoreElements()) {
            Object next = e.nextElement();
            // A sequence becomes the text, a bit string becomes the failure bits, and any other
            // element is skipped; if two elements of one kind appear, the later one wins.
            if (next instanceof PdfArray7) {
                this.statusString = (PdfArray7) next;
            } else if (next instanceof BitStringValue) {
                this.failInfo = (BitStringValue) next;
            }
        }
    }

    public static EnvelopeBody getInstance(Object obj) {
        if (obj == null || obj instanceof EnvelopeBody) {
            return (EnvelopeBody) obj;
        }
        return new EnvelopeBody(PdfArray7.cast(obj));
    }

    public BigInteger getStatus() {
        return this.status.getValue();
    }

    /** The status text, or null when absent. */
    public PdfArray7 getStatusString() {
        return this.statusString;
    }

    /** The failure bits, or null when absent. */
    public BitStringValue getFailInfo() {
        return this.failInfo;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList elements = new ElementList();
        // The order is code, text, bits, with null parts left out, so a decoded status re-encodes
        // with the same kinds of elements.
        elements.add(this.status);
        if (this.statusString != null) {
            elements.add(this.statusString);
        }
        if (this.failInfo != null) {
            elements.add(this.failInfo);
        }
        return new EncodedArray(elements);
    }
}
