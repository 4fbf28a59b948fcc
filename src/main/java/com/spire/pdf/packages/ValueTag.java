package com.spire.pdf.packages;

/**
 * The data-type tags TaggedStreamWriter puts before a value in a PCL XL stream: the byte that says
 * how the bytes after it are to be read (a single value, an x/y pair, a box, an array, or embedded
 * data). Multi-byte values follow in little-endian order.
 */
public enum ValueTag {
    /** ubyte: one unsigned byte. */
    TAGGED_BYTE(0xC0),
    /** uint16: an unsigned 16-bit value; also the type of an array's element count. */
    INT(0xC1),
    /** uint32: an unsigned 32-bit value. */
    LONG(0xC2),
    /** sint16: a signed 16-bit value. */
    SHORT(0xC3),
    /** real32: an IEEE single. */
    FLOAT(0xC5),
    /** ubyte_array: bytes, as for an ASCII string. */
    STRING(0xC8),
    /** uint16_array. */
    INT_ARRAY(0xC9),
    /** sint32_array. */
    INT_LIST(0xCC),
    /** uint16_xy: an x/y pair of unsigned 16-bit values. */
    INT_PAIR(0xD1),
    /** sint16_xy: an x/y pair of signed 16-bit values. */
    SHORT_PAIR(0xD3),
    /** real32_xy: an x/y pair of singles. */
    FLOAT_PAIR(0xD5),
    /** sint16_box: left, top, right and bottom as signed 16-bit values. */
    RECTANGLE(0xE3),
    /** embedded data: a 32-bit length and that many bytes. */
    BYTE_ARRAY(0xFA);

    /**
     * Kept as an int so the hex literals above need no casts.
     */
    private final int code;

    ValueTag(int code) {
        this.code = code;
    }

    /** The tag byte as it stands in the stream. */
    public byte getCode() {
        // The cast keeps the low 8 bits, so every code here reads as a negative byte: 0xC0 gives
        // -64.
        return (byte) code;
    }
}
