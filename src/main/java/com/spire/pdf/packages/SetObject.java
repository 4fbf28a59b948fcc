/*
 * Holds the raw octets of a UniversalString and encodes them under universal tag 28 without
 * reading any characters from them; equality and the hash code depend on those octets alone.
 */
package com.spire.pdf.packages;

import java.io.IOException;

/**
 * An ASN.1 UniversalString (universal tag 28): four-byte characters, given as text the way X.500
 * names give values they do not read, "#" and the hex of the encoding.
 */
public class SetObject extends AsnPrimitive implements TextProvider {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();
    private final byte[] octets;

    public SetObject(byte[] octets) {
        this.octets = ByteArrays.clone(octets);
    }

    @Override
    public String getText() {
        StringBuilder text = new StringBuilder("#");
        byte[] encoding;
        try {
            // The hex covers the full encoding from getEncoded, not only the octets.
            encoding = getEncoded();
        } catch (IOException e) {
            throw new IllegalStateException("internal error encoding UniversalString", e);
        }
        for (byte b : encoding) {
            // Masking with 0xF drops the sign bits that a negative byte carries into the shift:
            // byte 0xE9 is -23, -23 >> 4 is -2, and masking gives 14, so the pair appended is E9.
            text.append(HEX[(b >> 4) & 0xF]).append(HEX[b & 0xF]);
        }
        return text.toString();
    }

    @Override
    public String toString() {
        return getText();
    }

    public byte[] getOctets() {
        return ByteArrays.clone(octets);
    }

    @Override
    public int hashCode() {
        return ByteArrays.hashCode(octets);
    }

    @Override
    public boolean equalsValue(AsnPrimitive other) {
        return other instanceof SetObject && ByteArrays.areEqual(octets, ((SetObject) other).octets);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int encodedLength() {
        return 1 + LengthCoder.lengthOf(octets.length) + octets.length;
    }

    @Override
    public void encodeTo(DataSink out) throws IOException {
        out.writeEncoded(28, octets);
    }
}
