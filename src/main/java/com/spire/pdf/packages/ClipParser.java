package com.spire.pdf.packages;

/**
 * Finds the picture area of a Windows metafile that has no placeable header: the window origin and
 * extent its META_SETWINDOWORG and META_SETWINDOWEXT records set.
 */
public class ClipParser {
    private static final int META_EOF = 0x0000;
    private static final int META_SETWINDOWORG = 0x020B;
    private static final int META_SETWINDOWEXT = 0x020C;

    private final PdfImage2 metafileInfo;

    public ClipParser(PdfImage2 metafileInfo) {
        this.metafileInfo = metafileInfo;
    }

    /**
     * The window (origin and extent) the records set, or an empty rectangle when they set no
     * extent. The stream is left where it was.
     */
    public FloatRect readClip() {
        StreamBase stream = metafileInfo.getStream();
        // Restored in the finally block, even when reading throws.
        long saved = stream.getPosition();
        try {
            // Reading starts at the position the metafile info gives as its page index.
            stream.setPosition(metafileInfo.getPageIndex());
            ByteStreamReader reader = new ByteStreamReader(stream);
            int x = 0;
            int y = 0;
            int width = 0;
            int height = 0;
            // A record needs at least its 6-byte header: a 32-bit size and a 16-bit function.
            while (stream.getPosition() + 6 <= stream.getLength()) {
                long recordStart = stream.getPosition();
                // The size counts 16-bit words. For example, a SETWINDOWEXT record of size 5 spans
                // 10 bytes: the 6-byte header and two shorts.
                long recordSize = (reader.readInt() & 0xFFFFFFFFL) * 2L;
                int function = reader.readUnsignedShort();
                // A size under 6 bytes would not move past the record, so reading stops there as
                // well as at EOF.
                if (function == META_EOF || recordSize < 6) {
                    break;
                }
                if (function == META_SETWINDOWORG) {
                    // The parameters are stored in reverse order, y before x and height before
                    // width.
                    y = reader.readShort();
                    x = reader.readShort();
                } else if (function == META_SETWINDOWEXT) {
                    height = reader.readShort();
                    width = reader.readShort();
                }
                // Skips to the next record whatever this one held. A later window record replaces
                // an earlier one.
                stream.setPosition(recordStart + recordSize);
            }
            // Without a nonzero extent there is no picture area, whatever origin was set.
            return width == 0 || height == 0 ? FloatRect.createEmpty() : new FloatRect(x, y, width, height);
        } finally {
            stream.setPosition(saved);
        }
    }
}
