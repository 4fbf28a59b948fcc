/*
 * Decodes a simple glyph's outline in one pass in the constructor. It reads the contour end
 * indexes, skips the instructions, then reads the run-length flags, all x deltas and then all y
 * deltas. The coordinates stay as deltas. getPoints pairs them with the on-curve bits, and
 * getContourEnds returns a copy.
 */
package com.spire.pdf.packages;

/**
 * The contours of a simple TrueType glyph: the index of each contour's last point, and the points
 * with their coordinates as stored, each relative to the point before it.
 */
public class GlyphData2 {

    private static final int ON_CURVE = 0x01;
    private static final int X_SHORT = 0x02;
    private static final int Y_SHORT = 0x04;
    /**
     * When set, the next byte says how many more points reuse this flag.
     */
    private static final int REPEAT = 0x08;
    private static final int X_SAME_OR_POSITIVE = 0x10;
    private static final int Y_SAME_OR_POSITIVE = 0x20;

    private final int[] contourEnds;
    private final int[] xs;
    private final int[] ys;
    private final boolean[] onCurve;

    public GlyphData2(byte[] data, int offset, int end, int contourCount) {
        contourEnds = new int[contourCount];
        int at = offset;
        for (int i = 0; i < contourCount; i++) {
            contourEnds[i] = IntUnicodeTable.u16(data, at);
            at += 2;
        }
        // The last contour's end index plus one, so ends {3, 7} give 8 points; with no contours
        // this is 0.
        int pointCount = contourCount == 0 ? 0 : contourEnds[contourCount - 1] + 1;
        int instructionLength = IntUnicodeTable.u16(data, at);
        // Skips the instruction length word and the instruction bytes it counts.
        at += 2 + instructionLength;
        int[] flags = new int[pointCount];
        // Stops early at end. Points whose flags were never read keep flag 0, so they are
        // off-curve and take 16-bit deltas, or 0 once past end.
        for (int i = 0; i < pointCount && at < end; ) {
            int flag = data[at++] & 0xFF;
            flags[i++] = flag;
            if ((flag & REPEAT) != 0 && at < end) {
                int repeat = data[at++] & 0xFF;
                // The repeat is capped at pointCount. For example, flag 0x09 (on-curve plus
                // repeat) followed by 2 fills three points.
                for (int r = 0; r < repeat && i < pointCount; r++) {
                    flags[i++] = flag;
                }
            }
        }
        xs = new int[pointCount];
        ys = new int[pointCount];
        onCurve = new boolean[pointCount];
        for (int i = 0; i < pointCount; i++) {
            int flag = flags[i];
            onCurve[i] = (flag & ON_CURVE) != 0;
            // Short form is one unsigned byte whose sign comes from the same-or-positive bit, so
            // byte 5 with that bit clear gives -5.
            if ((flag & X_SHORT) != 0) {
                int dx = at < end ? data[at++] & 0xFF : 0;
                xs[i] = (flag & X_SAME_OR_POSITIVE) != 0 ? dx : -dx;
            } else if ((flag & X_SAME_OR_POSITIVE) == 0) {
                xs[i] = at + 1 < end ? (short) IntUnicodeTable.u16(data, at) : 0;
                at += 2;
            }
        }
        // The y deltas begin right after the last x delta, so this loop must run after the x loop.
        for (int i = 0; i < pointCount; i++) {
            int flag = flags[i];
            if ((flag & Y_SHORT) != 0) {
                int dy = at < end ? data[at++] & 0xFF : 0;
                ys[i] = (flag & Y_SAME_OR_POSITIVE) != 0 ? dy : -dy;
            } else if ((flag & Y_SAME_OR_POSITIVE) == 0) {
                ys[i] = at + 1 < end ? (short) IntUnicodeTable.u16(data, at) : 0;
                at += 2;
            }
        }
    }

    /**
     * The index of the last point of each contour.
     */
    public int[] getContourEnds() {
        // A copy, so callers cannot change the parsed contour ends.
        return contourEnds.clone();
    }

    /**
     * New points with the coordinates as stored (each relative to the point before it).
     */
    public GlyphPoint[] getPoints() {
        GlyphPoint[] points = new GlyphPoint[xs.length];
        for (int i = 0; i < points.length; i++) {
            points[i] = new GlyphPoint(xs[i], ys[i], onCurve[i]);
        }
        return points;
    }
}
