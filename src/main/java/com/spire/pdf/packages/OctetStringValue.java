/*
 * Encodes a byte array as a primitive ASN.1 OCTET STRING with tag 4.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class OctetStringValue extends Asn1OctetString {
    @Override
    public void encodeTo(DataSink out) throws IOException {
        out.writeEncoded(4, octets);
    }

    public OctetStringValue(byte[] octets) {
        super(octets);
    }

    public OctetStringValue(PropertyHolder2 dic) throws IOException {
        super(dic.getResources().getEncoded(""));
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    public static void writeEncoded(DataSink derOut, byte[] octets) throws IOException {
        derOut.writeEncoded(4, octets);
    }

    @Override
    public int encodedLength() {
        // One tag byte, plus the size of the length field, plus the octets themselves, matching
        // what writeEncoded emits.
        return 1 + LengthCoder.lengthOf(octets.length) + octets.length;
    }


}
