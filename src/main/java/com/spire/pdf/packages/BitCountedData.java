/*
 * Pairs a byte array with a bit count and converts to and from an ASN.1 sequence of an octet
 * string plus an optional integer. A bit count of 12 is the default: it is left out when encoding
 * and assumed when the sequence carries only the octets, so a value of 12 round-trips through a
 * one-element sequence.
 */
package com.spire.pdf.packages;

public class BitCountedData extends ASN1Object {

    private byte[] data;

    private int bitCount;

    public BitCountedData(byte[] data, int bitCount) {
        this.data = ByteArrays.copy(data);
        this.bitCount = bitCount;
    }

    private BitCountedData(PdfArray7 sequence) {
        this.data = Asn1OctetString.getInstance(sequence.get(0)).getOctets();
        // Only a sequence of exactly two elements supplies the count; sequences of any other size
        // fall back to 12.
        if (sequence.size() == 2) {
            this.bitCount = Asn1Integer.getInstance(sequence.get(1)).getValue().intValue();
        } else {
            this.bitCount = 12;
        }
    }

    public static BitCountedData getInstance(Object object) {
        if (object instanceof BitCountedData) {
            return (BitCountedData) object;
        }
        if (object != null) {
            return new BitCountedData(PdfArray7.cast(object));
        }
        return null;
    }

    public int getBitCount() {
        return bitCount;
    }

    public byte[] getData() {
        return ByteArrays.copy(data);
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList elements = new ElementList();
        elements.add(new OctetStringValue(data));
        // Omitting the default keeps the encoding minimal and still decodes back to 12 through the
        // constructor's fallback.
        if (bitCount != 12) {
            elements.add(new Asn1Integer(bitCount));
        }
        return new EncodedArray(elements);
    }
}
