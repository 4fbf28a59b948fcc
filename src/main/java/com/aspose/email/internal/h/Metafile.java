package com.aspose.email.internal.h;

import com.aspose.email.internal.imaging.RasterImage;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.io.Stream;

/**
 * A Windows metafile (EMF, or WMF with or without the placeable header) held as its bytes,
 * with the bounds its header gives.
 */
public class Metafile implements IDisposable {
    /**
     * Bounds as read from the header. Width and height are right - left and bottom - top.
     */
    private byte[] data;
    private final boolean enhanced;
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    private Metafile(byte[] data, boolean enhanced, int left, int top, int right, int bottom) {
        this.data = data;
        this.enhanced = enhanced;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Reads a metafile from the stream's current position and checks its header.
     */
    public static Metafile load(Stream stream) {
        byte[] data = RasterImage.readAll(stream);
        // An EMF starts with record type 1 and carries a fixed value at offset 40.
        if (data.length >= 40 && readInt(data, 0) == 1 && readInt(data, 40) == 0x464D4520) {
            // EMR_HEADER: bounds rectangle in device units at offset 8
            return new Metafile(data, true, readInt(data, 8), readInt(data, 12), readInt(data, 16), readInt(data, 20));
        }
        if (data.length >= 22 && readInt(data, 0) == 0x9AC6CDD7) {
            // placeable WMF header: bounding box as four 16-bit values at offset 6
            return new Metafile(data, false, readShort(data, 6), readShort(data, 8), readShort(data, 10), readShort(data, 12));
        }
        // A plain WMF header has type 1 or 2 and a header size of 9 words. It carries no bounds,
        // so width and height are 0.
        if (data.length >= 18 && (readShort(data, 0) == 1 || readShort(data, 0) == 2) && readShort(data, 2) == 9) {
            return new Metafile(data, false, 0, 0, 0, 0);
        }
        throw new ArgumentException("The stream does not hold a metafile.");
    }

    public boolean isEnhanced() {
        return enhanced;
    }

    public int getWidth() {
        return right - left;
    }

    public int getHeight() {
        return bottom - top;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public void dispose() {
        // After dispose, getData returns null and MetafileRenderer.save refuses the metafile.
        data = null;
    }

    private static int readInt(byte[] b, int at) {
        // Little-endian 32-bit read.
        return (b[at] & 0xFF) | (b[at + 1] & 0xFF) << 8 | (b[at + 2] & 0xFF) << 16 | (b[at + 3] & 0xFF) << 24;
    }

    private static int readShort(byte[] b, int at) {
        // Little-endian and sign-extended: bytes FF FF give -1.
        return (short) ((b[at] & 0xFF) | (b[at + 1] & 0xFF) << 8);
    }
}
