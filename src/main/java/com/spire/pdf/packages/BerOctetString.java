package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Enumeration;

/**
 * An OCTET STRING read in BER's constructed form: the octets of its parts one after the other.
 * It is written in the primitive (DER) form, which BER allows too.
 */
public class BerOctetString extends OctetStringValue {

    public BerOctetString(byte[] octets) {
        super(octets);
    }

    /** Joins the octets of the octet strings in the sequence into one octet string. */
    public static BerOctetString fromSequence(PdfArray7 seq) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Parts are joined in the sequence's order; an empty sequence gives an empty octet string.
        Enumeration e = seq.getEnumeration();
        while (e.hasMoreElements()) {
            byte[] part = Asn1OctetString.getInstance(e.nextElement()).getOctets();
            out.write(part, 0, part.length);
        }
        return new BerOctetString(out.toByteArray());
    }
}
