package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The status of a time-stamp or certificate-management response (RFC 3161, RFC 4210 PKIStatus):
 * granted (0), granted with modifications (1), rejection (2), waiting (3), revocation warning (4),
 * revocation notification (5) or key update warning (6).
 */
public class SerialSource extends ASN1Object {
    private final Asn1Integer value;

    public SerialSource(int status) {
        // The int is widened to long for the ASN.1 integer.
        this.value = new Asn1Integer((long) status);
    }

    private SerialSource(Asn1Integer value) {
        this.value = value;
    }

    /** Gets the status from a status or its ASN.1 integer; null gives null. */
    public static SerialSource getInstance(Object obj) {
        // Null gives null, and an existing status is returned as is.
        if (obj == null || obj instanceof SerialSource) {
            return (SerialSource) obj;
        }
        return new SerialSource(Asn1Integer.getInstance(obj));
    }

    public BigInteger getValue() {
        return this.value.getValue();
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        // Encodes as the bare INTEGER, with no wrapping.
        return this.value;
    }
}
