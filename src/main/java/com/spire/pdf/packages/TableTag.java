package com.spire.pdf.packages;

import java.util.Arrays;

/**
 * The four-byte tag that names a table of a TrueType/OpenType font ("head", "cmap", "glyf"...).
 * A shorter name is padded with spaces, as the specification pads tags. Tags are equal when
 * their bytes are.
 */
public final class TableTag {

    private final byte[] bytes;

    public TableTag(String name) {
        bytes = new byte[4];
        for (int i = 0; i < 4; i++) {
            // Each char keeps its low eight bits; a longer name is cut to four bytes and a shorter
            // or null one padded with spaces.
            bytes[i] = (byte) (name != null && i < name.length() ? name.charAt(i) : ' ');
        }
    }

    /**
     * The tag stored at the given offset of a table's data.
     */
    public TableTag(byte[] data, long offset) {
        // The offset is cast to int; when fewer than four bytes follow it, copyOfRange fills the
        // rest with zeros.
        bytes = Arrays.copyOfRange(data, (int) offset, (int) offset + 4);
    }

    public static TableTag of(String name) {
        return new TableTag(name);
    }

    public static TableTag forName(String name) {
        return new TableTag(name);
    }

    public static TableTag fromString(String name) {
        return new TableTag(name);
    }

    public byte[] getBytes() {
        // A copy is returned, because equals and hashCode depend on these bytes.
        return bytes.clone();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TableTag && Arrays.equals(bytes, ((TableTag) obj).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        char[] chars = new char[4];
        for (int i = 0; i < 4; i++) {
            // Each byte becomes one char from 0 to 255, the reverse of the string constructor for
            // such chars.
            chars[i] = (char) (bytes[i] & 0xFF);
        }
        return new String(chars);
    }
}
