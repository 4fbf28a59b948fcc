/*
 * Keeps the contents octets of an ENUMERATED, fixed at construction, and converts between them, a
 * BigInteger and the encoded form. getValue, equality, hashing and toString are all derived from
 * these octets. Encoding writes tag 10 followed by them.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Arrays;

/**
 * The ASN.1 ENUMERATED (universal tag 10): a whole number naming one of a fixed set of values,
 * encoded like an INTEGER, as its two's-complement octets.
 */
public class EnumeratedValue extends AsnPrimitive {
    private final byte[] bytes;

    public EnumeratedValue(int value) {
        this(BigInteger.valueOf(value));
    }

    public EnumeratedValue(BigInteger value) {
        // toByteArray gives the minimal two's-complement form; for example 255 becomes 00 FF, so
        // getValue gives back 255 and not -1.
        this.bytes = value.toByteArray();
    }

    /** An enumerated value from its contents octets, as they are read from an encoding. */
    public EnumeratedValue(byte[] bytes) {
        // Cloned so that later changes to the caller's array cannot change this value.
        this.bytes = bytes.clone();
    }

    public static EnumeratedValue fromObject(Object obj) {
        if (obj == null || obj instanceof EnumeratedValue) {
            return (EnumeratedValue) obj;
        }
        // A wrapper is accepted only when its primitive is an ENUMERATED; any other wrapper ends
        // at the final error.
        if (obj instanceof PropertyHolder2) {
            AsnPrimitive primitive = ((PropertyHolder2) obj).getResources();
            if (primitive instanceof EnumeratedValue) {
                return (EnumeratedValue) primitive;
            }
        }
        if (obj instanceof byte[]) {
            try {
                // Parses the bytes as a complete encoding and recurses, so only an encoding that
                // yields an ENUMERATED succeeds.
                return fromObject(fromBytes((byte[]) obj));
            } catch (IOException e) {
                throw new IllegalArgumentException("Encoding is not an enumerated value: " + e.getMessage());
            }
        }
        throw new IllegalArgumentException("Not an enumerated value: " + obj.getClass().getName());
    }

    public BigInteger getValue() {
        return new BigInteger(this.bytes);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int encodedLength() {
        // The tag octet, plus the length octets that DataSink.lengthOf counts for the content
        // size, plus the contents themselves.
        return 1 + DataSink.lengthOf(this.bytes.length) + this.bytes.length;
    }

    @Override
    public void encodeTo(DataSink out) throws IOException {
        out.writeEncoded(10, this.bytes);
    }

    @Override
    public boolean equalsValue(AsnPrimitive other) {
        // Compares octets, not numbers, so 00 01 and 01, built from raw bytes, are not equal even
        // though both give 1.
        return other instanceof EnumeratedValue && Arrays.equals(this.bytes, ((EnumeratedValue) other).bytes);
    }

    @Override
    public int hashCode() {
        // Hashes the same octets that equalsValue compares, so values it finds equal hash alike.
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public String toString() {
        return getValue().toString();
    }
}
