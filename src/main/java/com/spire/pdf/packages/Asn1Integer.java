package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;

/**
 * The ASN.1 INTEGER: a signed whole number, encoded as its two's-complement octets, fewest first.
 * The value and its encoding are those of {@link PdfInteger}, the name the first readers use.
 */
public class Asn1Integer extends PdfInteger {

    public Asn1Integer(long value) {
        super(value);
    }

    public Asn1Integer(BigInteger value) {
        super(value);
    }

    /** An integer from its contents octets, as they are read from an encoding. */
    public Asn1Integer(byte[] bytes) {
        super(bytes);
    }

    /** The value, under the name the certificate holder uses. */
    public BigInteger getContents() {
        return getValue();
    }

    public static Asn1Integer getInstance(Object obj) {
        // A null input returns null.
        if (obj == null || obj instanceof Asn1Integer) {
            return (Asn1Integer) obj;
        }
        if (obj instanceof PropertyHolder2) {
            AsnPrimitive primitive = ((PropertyHolder2) obj).getResources();
            if (primitive instanceof Asn1Integer) {
                return (Asn1Integer) primitive;
            }
        }
        if (obj instanceof byte[]) {
            try {
                // Bytes are parsed as a whole encoding. A read failure becomes
                // IllegalArgumentException.
                return getInstance(fromBytes((byte[]) obj));
            } catch (IOException e) {
                throw new IllegalArgumentException("Encoding is not an integer: " + e.getMessage());
            }
        }
        throw new IllegalArgumentException("Not an integer: " + obj.getClass().getName());
    }

    /** The integer in a tagged object; implicitly tagged, its contents are the integer's octets. */
    public static Asn1Integer getInstance(PdfValueBase obj, boolean explicit) {
        AsnPrimitive content = obj.getResolved();
        // When tagged explicitly, the inner object must itself be an integer. When tagged
        // implicitly, its octets are read as the integer.
        if (explicit || content instanceof Asn1Integer) {
            return getInstance(content);
        }
        return new Asn1Integer(Asn1OctetString.getInstance(content).getOctets());
    }

    public static Asn1Integer fromObject(Object obj) {
        return getInstance(obj);
    }

    public static Asn1Integer fromTagged(PdfValueBase obj, boolean explicit) {
        return getInstance(obj, explicit);
    }

    /** The value, read as a certificate serial number. */
    public BigInteger getSerialNumber() {
        return getValue();
    }

    /** The value read as an unsigned number. */
    public BigInteger getPositiveValue() {
        // The sign bit is ignored: the single byte 0xFF gives 255, not -1.
        return new BigInteger(1, this.bytes);
    }
}
