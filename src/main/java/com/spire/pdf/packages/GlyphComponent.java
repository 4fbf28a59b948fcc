/*
 * Parses the chained component records of a composite TrueType glyph into a singly linked list.
 * The list is returned by read and walked with getNext. Each record yields flags, a glyph index
 * and an AffineMatrix2 whose linear part comes from the optional scale fields.
 */
package com.spire.pdf.packages;

/**
 * A component of a composite TrueType glyph: the glyph it draws, the transform it is drawn with
 * (its scale and its offset; an offset given as matching points is taken as none) and the
 * component after it.
 */
public class GlyphComponent {

    private final int flags;
    private final int glyphIndex;
    private final AffineMatrix2 transform;
    private GlyphComponent next;

    private GlyphComponent(int flags, int glyphIndex, AffineMatrix2 transform) {
        this.flags = flags;
        this.glyphIndex = glyphIndex;
        this.transform = transform;
    }

    /**
     * Reads the components that start at the offset.
     */
    public static GlyphComponent read(byte[] data, int offset, int end) {
        GlyphComponent first = null;
        GlyphComponent last = null;
        int at = offset;
        // Stops when fewer than four bytes remain for flags and glyph index, or after a record
        // without MORE_COMPONENTS. If the first record does not fit, the result is null.
        while (at + 4 <= end) {
            int flags = IntUnicodeTable.u16(data, at);
            int glyph = IntUnicodeTable.u16(data, at + 2);
            at += 4;
            int arg1;
            int arg2;
            // Word arguments are read as signed 16-bit values. Byte arguments are sign-extended by
            // Java's byte type, so 0xFF gives -1.
            if ((flags & GlyphFlags.ARG_1_AND_2_ARE_WORDS.getValue()) != 0) {
                arg1 = (short) IntUnicodeTable.u16(data, at);
                arg2 = (short) IntUnicodeTable.u16(data, at + 2);
                at += 4;
            } else {
                arg1 = data[at];
                arg2 = data[at + 1];
                at += 2;
            }
            float a = 1;
            float b = 0;
            float c = 0;
            float d = 1;
            // Only one scale form is read, checked in this order. With none of them the matrix
            // stays the identity: a=d=1, b=c=0.
            if ((flags & GlyphFlags.WE_HAVE_A_SCALE.getValue()) != 0) {
                a = d = f2dot14(data, at);
                at += 2;
            } else if ((flags & GlyphFlags.WE_HAVE_AN_X_AND_Y_SCALE.getValue()) != 0) {
                a = f2dot14(data, at);
                d = f2dot14(data, at + 2);
                at += 4;
            } else if ((flags & GlyphFlags.WE_HAVE_A_TWO_BY_TWO.getValue()) != 0) {
                a = f2dot14(data, at);
                b = f2dot14(data, at + 2);
                c = f2dot14(data, at + 4);
                d = f2dot14(data, at + 6);
                at += 8;
            }
            boolean xy = (flags & GlyphFlags.ARGS_ARE_XY_VALUES.getValue()) != 0;
            // When the arguments are point numbers rather than offsets, they are dropped and the
            // translation is 0.
            GlyphComponent component = new GlyphComponent(flags, glyph,
                    new AffineMatrix2(a, b, c, d, xy ? arg1 : 0, xy ? arg2 : 0));
            if (first == null) {
                first = component;
            } else {
                // Appends to the tail so the components keep their file order.
                last.next = component;
            }
            last = component;
            if ((flags & GlyphFlags.MORE_COMPONENTS.getValue()) == 0) {
                break;
            }
        }
        return first;
    }

    private static float f2dot14(byte[] data, int at) {
        // F2Dot14 is a signed 16-bit value divided by 16384, so 0x4000 gives 1.0, 0x2000 gives 0.5
        // and 0xC000 gives -1.0.
        return (short) IntUnicodeTable.u16(data, at) / 16384f;
    }

    public int getFlags() {
        return flags;
    }

    public int getGlyphIndex() {
        return glyphIndex;
    }

    public AffineMatrix2 getTransform() {
        return transform;
    }

    public GlyphComponent getNext() {
        return next;
    }
}
