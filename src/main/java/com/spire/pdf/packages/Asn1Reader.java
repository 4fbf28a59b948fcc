package com.spire.pdf.packages;

import java.util.Arrays;

/**
 * Reads an ASN.1 sequence as the list of its elements.
 */
public final class Asn1Reader {
    private Asn1Reader() {
    }

    public static Iterable<PropertyHolder2> parseArray(AsnPrimitive sequence) {
        // The list has a fixed size, with the elements in sequence order.
        return Arrays.asList(PdfArray7.cast(sequence).toArray());
    }
}
