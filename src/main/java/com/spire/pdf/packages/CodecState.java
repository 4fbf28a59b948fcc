package com.spire.pdf.packages;

import java.util.List;

/**
 * The JPEG decoder's state (the IJG decompressor's struct) over the codec's common part,
 * {@link AbstractLogger}, and the part its restart resynchronisation reads ({@link MarkerState}).
 * Here it holds what resetting the codec clears: the markers the decoder saves (APPn and COM);
 * and what the Huffman decoder ({@link EntropyDecoder}, {@link ReaderState}) reads and sets: the
 * data source, the marker read and not yet taken, the DC and AC Huffman tables (four of each),
 * its warnings and errors.
 */
public abstract class CodecState extends AbstractLogger implements MarkerState {
    private List<byte[]> savedMarkers;

    /** The source of the compressed data. */
    public ByteSource source;

    /** The marker read and not yet taken (0 when none). */
    private int unreadMarker;

    /**
     * Four slots of each class, indexed by table number 0-3. The getters return these arrays
     * themselves, so callers fill and read the same slots.
     */
    private final HuffmanSpec[] dcTables = new HuffmanSpec[4];

    private final HuffmanSpec[] acTables = new HuffmanSpec[4];

    /** Sets the markers the decoder has saved; null drops them. */
    public void setListener(List<byte[]> savedMarkers) {
        this.savedMarkers = savedMarkers;
    }

    /** The marker read and not yet taken (0 when none): the entropy decoder reads no further. */
    public int getSuspendState() {
        return unreadMarker;
    }

    /** Sets the marker read and not yet taken. */
    public void setMarker(int marker) {
        unreadMarker = marker;
    }

    /**
     * getCode and setStatus are MarkerState's view of the unread marker. Together with
     * getSuspendState and setMarker, they read and write the one field.
     */
    @Override
    public int getCode() {
        return unreadMarker;
    }

    @Override
    public void setStatus(int marker) {
        unreadMarker = marker;
    }

    /**
     * setEntry logs at the default level, while writeCode takes the level from its caller.
     */
    @Override
    public void setEntry(int messageCode, int first, int second) {
        logWithArgsAtDefault(messageCode, first, second);
    }

    @Override
    public void writeCode(int level, int messageCode, int first, int second) {
        logWithArgs(level, messageCode, first, second);
    }

    /** The DC Huffman tables, by table number. */
    public HuffmanSpec[] getDcTables() {
        return dcTables;
    }

    /** The AC Huffman tables, by table number. */
    public HuffmanSpec[] getAcTables() {
        return acTables;
    }

    /** The entropy decoder of the scan being read, whose flag says that data ran short. */
    public abstract EntropyDecoder getErrorState();

    /** Reports a warning. */
    public void emitWarning(Constants code) {
        logCodeAt(code);
    }

    /** Stops the decoder with the error and its argument. */
    public void reportError(int code, int argument) {
        logAndFlush(code, argument);
    }

    /** Stops the decoder with the error. */
    public void fail(Constants code) {
        logCodeOnly(code);
    }
}
