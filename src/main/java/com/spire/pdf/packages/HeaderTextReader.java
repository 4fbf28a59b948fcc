package com.spire.pdf.packages;

/**
 * Reads the text at the head of a stream, such as the comment line a PostScript file starts with:
 * skips a byte-order mark and tells whether the text that follows starts with a given keyword.
 */
public class HeaderTextReader extends ByteStreamReader {
    private static final byte[] UTF8_BOM = new byte[] {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF};

    public HeaderTextReader(StreamBase source) {
        super(source);
    }

    /** Moves past a UTF-8 byte-order mark at the current position; stays put when there is none. */
    public void skipBom() {
        if (matchesAhead(UTF8_BOM)) {
            // matchesAhead has already put the position back, so this is the only thing that moves
            // past the mark.
            getSource().setPosition(getSource().getPosition() + UTF8_BOM.length);
        }
    }

    /**
     * Whether the bytes at the current position are the keyword's characters (one byte each).
     * The position does not move, so several keywords can be tried in turn.
     */
    public boolean startsWith(String keyword) {
        // Each char is cut to its low byte, so only characters up to U+00FF can match as written.
        byte[] expected = new byte[keyword.length()];
        for (int i = 0; i < expected.length; i++) {
            expected[i] = (byte) keyword.charAt(i);
        }
        return matchesAhead(expected);
    }

    private boolean matchesAhead(byte[] expected) {
        StreamBase source = getSource();
        long start = source.getPosition();
        // Too few bytes left counts as no match, and nothing past the end is read.
        if (source.getLength() - start < expected.length) {
            return false;
        }
        try {
            for (byte b : expected) {
                if (readByte() != b) {
                    return false;
                }
            }
            return true;
        } finally {
            // The position is restored on every exit, match or not, so trying a keyword never
            // consumes input.
            source.setPosition(start);
        }
    }
}
