/*
 * Represents an ASN.1 NumericString as Latin-1 bytes. The bytes are written with tag 18, and their
 * length is counted as one tag byte plus the length field plus the content. Instances come from
 * strings, which are checked only on request, from raw octets, or from tagged or encoded input
 * through getInstance. Equality and hashing compare the byte content.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class NumericStringValue extends AsnPrimitive implements TextProvider
{
    private byte[] octets;
    public NumericStringValue(String s) {
    	this(s, false);
    }
    
    /**
     * The digit-and-space check runs only when b is true; the one-argument constructor never
     * checks.
     */
    public NumericStringValue(String s, boolean b) {
    	if (b && !isNumeric(s)) {
            throw new IllegalArgumentException(ResourceStrings.decode(""));
        }
        this.octets = Utf8Codec.encodeLatin1(s);
    }
    
    /**
     * Keeps the caller's array without copying it, while getOctets hands out a clone.
     */
    public NumericStringValue(final byte[] octets) {
        this.octets = octets;
    }
    
    @Override
    public String toString() {
        return this.getText();
    }
    
    /**
     * Only the digits 0 to 9 and the space character pass. For example "12 34" is accepted and
     * "12-3" is rejected, and an empty string passes because the loop never runs.
     */
    public static boolean isNumeric(final String s) {
        for (int i = s.length() - 1; i >= 0; --i) {
            final char ch = s.charAt(i);
            if (ch > '\u007f') {
                return false;
            }
            if ('0' > ch || ch > '9') {
                if (ch != ' ') {
                    return false;
                }
            }
        }
        return true;
    }
    
    public byte[] getOctets() {
        return ByteArrays.clone(this.octets);
    }
    
    @Override
    public String getText() {
        return Utf8Codec.decodeLatin1(this.octets);
    }
    
    @Override
    public int hashCode() {
        return ByteArrays.hashCode(this.octets);
    }
    
    @Override
    public boolean equalsValue(final AsnPrimitive other) {
        if (!(other instanceof NumericStringValue)) {
            return false;
        }
        final NumericStringValue that = (NumericStringValue)other;
        return ByteArrays.areEqual(this.octets, that.octets);
    }
    
    /**
     * For 5 octets this gives 1 + LengthCoder.lengthOf(5) + 5.
     */
    @Override
    public int encodedLength() {
        return 1 + LengthCoder.lengthOf(this.octets.length) + this.octets.length;
    }
    
    @Override
    public boolean isConstructed() {
        return false;
    }
    
    /**
     * When the tag is explicit or the content is already this type, the content is converted
     * directly. Otherwise it is read as an octet string and its bytes are reinterpreted as a
     * numeric string.
     */
    public static NumericStringValue getInstance(final PdfValueBase taggedObject, final boolean explicit) {
        final AsnPrimitive o = taggedObject.getResolved();
        if (explicit || o instanceof NumericStringValue) {
            return getInstance(o);
        }
        return new NumericStringValue(Asn1OctetString.getInstance(o).getOctets());
    }
    
    /**
     * Null is returned as null, a byte array is parsed through fromBytes, and any other type is
     * rejected with IllegalArgumentException.
     */
    public static NumericStringValue getInstance(final Object o) {
        if (o == null || o instanceof NumericStringValue) {
            return (NumericStringValue)o;
        }
        if (o instanceof byte[]) {
            try {
                return (NumericStringValue)fromBytes((byte[])o);
            }
            catch (Exception ex) {
                throw new IllegalArgumentException(TextCipher.decode("") + ex.toString());
            }
        }
        throw new IllegalArgumentException(ResourceStrings.decode("") + o.getClass().getName());
    }
    
    @Override
    public void encodeTo(final DataSink out) throws IOException {
        // Tag 18 is the universal ASN.1 NumericString tag.
        out.writeEncoded(18, this.octets);
    }
}
