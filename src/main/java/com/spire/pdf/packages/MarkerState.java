package com.spire.pdf.packages;

/**
 * The JPEG decoder's state as its source's restart resynchronisation sees it
 * ({@link ByteSource#decodeSequence}, the IJG decoder's resync_to_restart): the marker read and
 * not yet taken, the warning and trace messages it reports (codes of {@link Constants}), and the
 * scanner that reads on to the next marker. The decoder's whole state (CodecState, which
 * BlockEncoder and AbstractLogger use) is the class to implement it.
 */
public interface MarkerState {

    /** The marker read and not yet taken (0 when none). */
    int getCode();

    /** Sets the marker read and not yet taken; 0 takes it. */
    void setStatus(int marker);

    /** Reports a warning: its message code and two arguments. */
    void setEntry(int messageCode, int first, int second);

    /** Reports a trace message of the given level: its message code and two arguments. */
    void writeCode(int level, int messageCode, int first, int second);

    /** The scanner that reads on to the next marker. */
    MarkerScanner getSource();

    /** Reads the input on to the next marker. */
    interface MarkerScanner {

        /** Reads on to the next marker, which becomes the unread marker; false when the input is suspended. */
        boolean hasMore();
    }
}
