package com.aspose.email.internal.numerics;

import java.security.SecureRandom;
import java.util.UUID;

/// <summary>
/// A 128-bit identifier (.NET System.Guid), a value type: 16 bytes in the .NET order (the first three
/// groups little-endian). Text is "xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx"; parsing also takes the N, B and P forms.
/// </summary>
public class Guid implements Comparable<Guid> {
    /**
     * Callers that write into a GUID take EMPTY.Clone(), as fromUuid does.
     */
    public static final Guid EMPTY = new Guid();

    private static final SecureRandom random = new SecureRandom();

    /**
     * Always 16 bytes in .NET order. CloneTo writes into it in place.
     */
    private byte[] bytes = new byte[16];

    public Guid() {
    }

    public Guid(byte[] b) {
        if (b == null || b.length != 16) {
            throw new IllegalArgumentException("Byte array for GUID must be exactly 16 bytes long.");
        }
        // Copied, so later changes to the caller's array do not reach this GUID.
        System.arraycopy(b, 0, bytes, 0, 16);
    }

    /// <summary>Parses the text form. The empty text (hidden strings are held empty) gives the empty GUID.</summary>
    public Guid(String s) {
        if (s == null) {
            throw new NullPointerException("g");
        }
        String hex = s.trim();
        if (hex.length() == 0) {
            return;
        }
        // Only a matching outer pair of braces or parentheses is stripped. "{...)" keeps both and
        // fails the length check.
        if ((hex.startsWith("{") && hex.endsWith("}")) || (hex.startsWith("(") && hex.endsWith(")"))) {
            hex = hex.substring(1, hex.length() - 1);
        }
        // Dashes are removed wherever they stand, so any layout with 32 digits parses.
        hex = hex.replace("-", "");
        if (hex.length() != 32) {
            throw new IllegalArgumentException("Guid should contain 32 digits with 4 dashes (xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx).");
        }
        byte[] be = new byte[16];
        for (int i = 0; i < 16; i++) {
            // A pair that is not hex throws NumberFormatException.
            be[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        // Text is big-endian. "00112233-4455-6677-8899-..." is stored as 33 22 11 00 55 44 77 66
        // 88 99 ...
        fromBigEndian(be, bytes);
    }

    public Guid(int a, short b, short c, byte[] d) {
        // a, b and c are written little-endian. d is copied as given and must hold at least 8
        // bytes.
        bytes[0] = (byte) a;
        bytes[1] = (byte) (a >> 8);
        bytes[2] = (byte) (a >> 16);
        bytes[3] = (byte) (a >> 24);
        bytes[4] = (byte) b;
        bytes[5] = (byte) (b >> 8);
        bytes[6] = (byte) c;
        bytes[7] = (byte) (c >> 8);
        System.arraycopy(d, 0, bytes, 8, 8);
    }

    public Guid(int a, short b, short c, byte d, byte e, byte f, byte g, byte h, byte i, byte j, byte k) {
        this(a, b, c, new byte[]{d, e, f, g, h, i, j, k});
    }

    /// <summary>Swaps the first three groups between big-endian (text, UUID) and the .NET byte order.</summary>
    private static void fromBigEndian(byte[] src, byte[] dst) {
        dst[0] = src[3];
        dst[1] = src[2];
        dst[2] = src[1];
        dst[3] = src[0];
        dst[4] = src[5];
        dst[5] = src[4];
        dst[6] = src[7];
        dst[7] = src[6];
        System.arraycopy(src, 8, dst, 8, 8);
    }

    public static Guid newGuid() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        // Byte 7 is the high byte of the third group in .NET order, so the text shows '4' (version
        // 4) as that group's first digit.
        b[7] = (byte) ((b[7] & 0x0F) | 0x40);
        // The top bits of byte 8 become 10, the RFC 4122 variant.
        b[8] = (byte) ((b[8] & 0x3F) | 0x80);
        return new Guid(b);
    }

    public byte[] toByteArray() {
        // A copy, so callers cannot change this GUID through the returned array.
        return bytes.clone();
    }

    // ---- value-type copies

    public Guid Clone() {
        return new Guid(bytes);
    }

    public Guid copy() {
        return Clone();
    }

    public void CloneTo(Guid target) {
        // Writes into the target's own array, so every reference to the target sees the new value.
        System.arraycopy(bytes, 0, target.bytes, 0, 16);
    }

    public void copyTo(Guid target) {
        CloneTo(target);
    }

    /// <summary>Copies the GUID into a B-tree key. A key holds 64 bits, so it takes the first eight
    /// bytes, little-endian, as a 16-byte key is written back (Key.toInts).</summary>
    public void copyTo(Key target) {
        // Byte 0 becomes the lowest byte and bytes 8-15 are dropped: 01 00 00 00 00 00 00 00 ...
        // gives key 1.
        new Key(java.nio.ByteBuffer.wrap(bytes).order(java.nio.ByteOrder.LITTLE_ENDIAN).getLong()).copyTo(target);
    }

    // ---- java.util.UUID

    public static Guid fromUuid(UUID uuid) {
        if (uuid == null) {
            // A fresh empty GUID rather than EMPTY itself, so the caller may write into it.
            return EMPTY.Clone();
        }
        byte[] be = new byte[16];
        long hi = uuid.getMostSignificantBits();
        long lo = uuid.getLeastSignificantBits();
        for (int i = 0; i < 8; i++) {
            // Byte 0 takes the top byte of the most significant half.
            be[i] = (byte) (hi >>> (56 - i * 8));
            be[8 + i] = (byte) (lo >>> (56 - i * 8));
        }
        Guid g = new Guid();
        fromBigEndian(be, g.bytes);
        return g;
    }

    public static Guid fromUUID(UUID uuid) {
        return fromUuid(uuid);
    }

    public static Guid fromJava(UUID uuid) {
        return fromUuid(uuid);
    }

    public static UUID toUuid(Guid guid) {
        byte[] be = new byte[16];
        // The swap is its own inverse, so it also turns .NET order back into big-endian.
        fromBigEndian(guid.bytes, be);
        long hi = 0;
        long lo = 0;
        for (int i = 0; i < 8; i++) {
            hi = (hi << 8) | (be[i] & 0xFF);
            lo = (lo << 8) | (be[8 + i] & 0xFF);
        }
        return new UUID(hi, lo);
    }

    public static UUID toUUID(Guid guid) {
        return toUuid(guid);
    }

    public static UUID toJava(Guid guid) {
        return toUuid(guid);
    }

    // ---- equality

    public static boolean areEqual(Guid a, Guid b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equal(Guid a, Guid b) {
        return areEqual(a, b);
    }

    public static boolean notEquals(Guid a, Guid b) {
        return !areEqual(a, b);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Guid && java.util.Arrays.equals(bytes, ((Guid) obj).bytes);
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(bytes);
    }

    public int compareTo(Guid other) {
        // Canonical text is fixed-length lower-case hex. Comparing it orders GUIDs by their
        // big-endian bytes as unsigned values.
        return toUuid(this).toString().compareTo(toUuid(other).toString());
    }

    // ---- text

    /// <summary>.NET ToString(format): N (32 digits), D (dashes), B (braces), P (parentheses).</summary>
    public String toString(String format) {
        String d = toUuid(this).toString();
        // null or empty gives the D form. Only the first letter counts, and unknown letters also
        // give D. Output is lower case.
        if (format == null || format.length() == 0) {
            return d;
        }
        switch (format.charAt(0)) {
            case 'N':
            case 'n':
                return d.replace("-", "");
            case 'B':
            case 'b':
                return "{" + d + "}";
            case 'P':
            case 'p':
                return "(" + d + ")";
            default:
                return d;
        }
    }

    public String format(String format) {
        return toString(format);
    }

    public String asString() {
        return toString();
    }

    public Guid toGuid() {
        return this;
    }

    public Guid toInternalGuid() {
        return this;
    }

    /// <summary>The 16 bytes as upper-case hex in the .NET byte order.</summary>
    public String formatBinary() {
        StringBuilder sb = new StringBuilder(32);
        for (byte b : bytes) {
            // Uses the stored order, so the first eight bytes differ from toString("N"):
            // 00112233-... prints 33221100...
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return toUuid(this).toString();
    }

    /// <summary>The GUID as a dictionary key (it compares by value).</summary>
    public Guid getKey() {
        return this;
    }

    /// <summary>The GUID's value (a GUID is a value already).</summary>
    public Guid getValue() {
        return this;
    }
}
