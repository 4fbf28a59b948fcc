package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;

/**
 * Converts object identifiers between their dotted text ("1.2.840.113549") and their DER
 * encoding (tag 6, the first two arcs as 40 * first + second, every arc in base 128 with the
 * high bit set on all but its last byte).
 */
public final class OidEncoding {
    private OidEncoding() {
    }

    /** The DER OBJECT IDENTIFIER for a dotted identifier. */
    public static ConstantTable encodeOid(String oid) {
        if (oid == null) {
            throw new NullArgumentException("oid");
        }
        String[] parts = oid.split("\\.");
        // Fewer than two arcs are rejected; a non-numeric arc throws NumberFormatException from
        // parseLong.
        if (parts.length < 2) {
            throw new ArgumentException2("Invalid OID: " + oid, "oid");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        long first = Long.parseLong(parts[0].trim());
        long second = Long.parseLong(parts[1].trim());
        // For example, "1.2.840" gives 1 * 40 + 2 = 42, then 840 as the bytes 0x86 0x48 (6 * 128 +
        // 72).
        writeArc(out, first * 40 + second);
        for (int i = 2; i < parts.length; i++) {
            writeArc(out, Long.parseLong(parts[i].trim()));
        }
        return new ConstantTable((byte) 6, out.toByteArray());
    }

    /** The dotted text of a DER OBJECT IDENTIFIER. */
    public static String decodeOid(ConstantTable asn1) {
        if (asn1 == null) {
            throw new NullArgumentException("asn1");
        }
        byte[] content = asn1.getContent();
        StringBuilder sb = new StringBuilder();
        long value = 0;
        boolean first = true;
        for (int i = 0; i < content.length; i++) {
            // Each byte adds 7 bits; a set high bit means more bytes of the same arc follow.
            value = (value << 7) | (content[i] & 0x7F);
            if ((content[i] & 0x80) != 0) {
                continue;
            }
            if (first) {
                // Values below 80 start with arc 0 or 1 and all others with 2: 42 gives "1.2" and
                // 88 gives "2.8".
                long head = value < 80 ? value / 40 : 2;
                sb.append(head).append('.').append(value - head * 40);
                first = false;
            } else {
                sb.append('.').append(value);
            }
            value = 0;
        }
        return sb.toString();
    }

    private static void writeArc(ByteArrayOutputStream out, long arc) {
        // Starting at 63, a multiple of 7, keeps the groups aligned to bit 0 and finds the highest
        // non-zero group; an arc of zero writes a single 0 byte.
        int shift = 63;
        while (shift > 0 && (arc >>> shift) == 0) {
            shift -= 7;
        }
        for (; shift > 0; shift -= 7) {
            out.write((int) ((arc >>> shift) & 0x7F) | 0x80);
        }
        out.write((int) (arc & 0x7F));
    }
}
