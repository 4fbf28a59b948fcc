/*
 * Stores the value as one content octet, normalised so true is always 0xFF and false 0x00 whatever
 * octet was decoded. ofBoolean and its aliases hand out two shared instances. getInstance and
 * fromValue turn raw or tagged objects back into a BOOLEAN, and encodeTo writes tag 1 with the
 * stored octet. Equality and hashing depend only on the truth value.
 */
package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The ASN.1 BOOLEAN value (universal tag 1): one content octet, 0x00 for false and 0xFF for true
 * (any non-zero octet reads as true).
 */
public class PdfBooleanFactory extends AsnPrimitive {
    private static final int BOOLEAN_TAG = 1;
    private static final byte FALSE_OCTET = 0x00;
    private static final byte TRUE_OCTET = (byte) 0xFF;

    public static final PdfBooleanFactory falseValue = new PdfBooleanFactory(false);
    public static final PdfBooleanFactory trueValue = new PdfBooleanFactory(true);

    private final byte value;

    public PdfBooleanFactory(boolean value) {
        this.value = value ? TRUE_OCTET : FALSE_OCTET;
    }

    protected PdfBooleanFactory(byte[] contents) {
        if (contents.length != 1) {
            throw new IllegalArgumentException("BOOLEAN value must have exactly one content octet");
        }
        // Any non-zero octet, such as 0x01, is stored as 0xFF, so re-encoding always gives the
        // canonical true octet.
        this.value = contents[0] == 0 ? FALSE_OCTET : TRUE_OCTET;
    }

    public static PdfBooleanFactory ofBoolean(boolean value) {
        // These factories return the shared constants, so the same value always gives the same
        // object; the public constructor still makes new ones.
        return value ? trueValue : falseValue;
    }

    public static PdfBooleanFactory create(boolean value) {
        return ofBoolean(value);
    }

    public static PdfBooleanFactory createBoolean(boolean value) {
        return ofBoolean(value);
    }

    /** The BOOLEAN that the object is or encodes. */
    public static PdfBooleanFactory getInstance(Object obj) {
        // A null argument comes back as null rather than throwing.
        if (obj == null || obj instanceof PdfBooleanFactory) {
            return (PdfBooleanFactory) obj;
        }
        if (obj instanceof byte[]) {
            try {
                // If the bytes decode to some other type, the cast throws a ClassCastException,
                // which this catch does not handle.
                return (PdfBooleanFactory) fromBytes((byte[]) obj);
            } catch (IOException e) {
                throw new IllegalArgumentException("failed to construct BOOLEAN from byte[]: " + e.getMessage());
            }
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    public static PdfBooleanFactory fromObject(Object obj) {
        return getInstance(obj);
    }

    /** The BOOLEAN of a tagged value; an implicitly tagged one holds the content octet itself. */
    public static PdfBooleanFactory fromValue(PdfValueBase tagged, boolean explicit) {
        Object o = tagged.getResolved();
        // An explicitly tagged value, or an inner object that is already a BOOLEAN, goes through
        // getInstance. Otherwise the inner object is read as an octet string whose single octet is
        // the value.
        if (explicit || o instanceof PdfBooleanFactory) {
            return getInstance(o);
        }
        return fromOctets(Asn1OctetString.getInstance(o).getOctets());
    }

    public static PdfBooleanFactory castBoolean(PdfValueBase tagged, boolean explicit) {
        return fromValue(tagged, explicit);
    }

    static PdfBooleanFactory fromOctets(byte[] contents) {
        if (contents.length != 1) {
            throw new IllegalArgumentException("BOOLEAN value must have exactly one content octet");
        }
        // Unlike the protected constructor, this returns a shared constant; for example, octet
        // 0x05 gives trueValue.
        return contents[0] == 0 ? falseValue : trueValue;
    }

    public boolean getBoolean() {
        return value != FALSE_OCTET;
    }

    public boolean isTrue() {
        return getBoolean();
    }

    public boolean isValid() {
        return isTrue();
    }

    public boolean booleanValue() {
        return getBoolean();
    }

    public boolean getValue() {
        return getBoolean();
    }

    public boolean getFlag() {
        return getBoolean();
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int encodedLength() {
        // Fixed at 3: one tag octet, one length octet holding 1, and the single content octet.
        return 3;
    }

    @Override
    public void encodeTo(DataSink out) throws IOException {
        out.writeEncoded(BOOLEAN_TAG, new byte[] { value });
    }

    @Override
    public boolean equalsValue(AsnPrimitive other) {
        return other instanceof PdfBooleanFactory && getBoolean() == ((PdfBooleanFactory) other).getBoolean();
    }

    @Override
    public int hashCode() {
        // Gives 1 for true and 0 for false, which agrees with equalsValue comparing truth values
        // only.
        return getBoolean() ? 1 : 0;
    }

    @Override
    public String toString() {
        return getBoolean() ? "TRUE" : "FALSE";
    }
}
