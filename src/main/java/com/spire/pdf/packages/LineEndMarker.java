package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;

/**
 * Takes one line break ("\r\n", "\r" or "\n") and keeps which one it was; it then stands aside
 * until its parent makes it active again.
 */
public class LineEndMarker extends MarkerScanner {
    private String lineEnd;

    public LineEndMarker(MarkerScanner parent, byte[] data) {
        super(parent, data);
        // The two-byte "\r\n" is listed before the lone "\r", so a CRLF can be taken as one break
        // rather than a CR and then an LF.
        this.startMarkers = new byte[][] {{'\r', '\n'}, {'\r'}, {'\n'}};
        // There are no end markers: matchEnd ends the body at once.
        this.endMarkers = new byte[0][];
    }

    public String getLineEnd() {
        return this.lineEnd;
    }

    @Override
    public boolean matchStart(int position, byte[][] marker, int[] bodyStart) {
        if (!super.matchStart(position, marker, bodyStart)) {
            return false;
        }
        // ISO-8859-1 maps each byte to one char, so the stored text holds exactly the bytes of the
        // break that matched.
        this.lineEnd = new String(marker[0], StandardCharsets.ISO_8859_1);
        return true;
    }

    /** The body is empty: it ends where it starts. */
    @Override
    public byte[] matchEnd(int position, int[] lastBodyByte) {
        // position - 1 marks an empty body, whose last byte lies before its first.
        lastBodyByte[0] = position - 1;
        return new byte[0];
    }

    @Override
    public void finish() {
        // The marker switches itself off here, and stays off until its parent makes it active
        // again.
        setActive(false);
        super.finish();
    }
}
