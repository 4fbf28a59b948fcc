/*
 * Marks a run of space and tab bytes in the filter's data and collects its text. A run starts at
 * any space or tab and ends before the first byte that is neither. Each byte handed to processByte
 * is appended to a buffer, which finish turns into the text that getText returns.
 */
package com.spire.pdf.packages;

/** Takes a run of spaces and tabs and keeps its text. */
public class WhiteSpaceMarker extends StreamFilter2 {
    private StringBuilder buffer;
    private String text;

    public WhiteSpaceMarker(FilterContext context, StreamFilter2 parent) {
        super(context, parent);
        // The marker lists stay empty because matchStart and matchEnd find the run by testing the
        // bytes themselves.
        this.startMarkers = new byte[0][];
        this.endMarkers = new byte[0][];
    }

    public String getText() {
        return this.text;
    }

    /**
     * A position outside the data counts as not a space, so a run that reaches the end of the data
     * ends there.
     */
    private boolean isSpace(int position) {
        return position >= 0 && position < this.data.length
                && (this.data[position] == ' ' || this.data[position] == '\t');
    }

    @Override
    public boolean matchStart(int position, byte[][] marker, int[] bodyStart) {
        marker[0] = null;
        bodyStart[0] = -1;
        if (isSpace(position)) {
            marker[0] = new byte[0];
            bodyStart[0] = position;
            return true;
        }
        return false;
    }

    @Override
    public byte[] matchEnd(int position, int[] lastBodyByte) {
        lastBodyByte[0] = -1;
        if (!isSpace(position)) {
            // The run's last byte is the one before the first non-space byte, and the empty array
            // reports an end marker of zero length.
            lastBodyByte[0] = position - 1;
            return new byte[0];
        }
        return null;
    }

    @Override
    public void processByte(int position) {
        // The buffer is null until reset runs, so reset must come before the first processByte.
        this.buffer.append((char) (this.data[position] & 0xFF));
        super.processByte(position);
    }

    @Override
    public void finish() {
        this.text = this.buffer.toString();
        super.finish();
    }

    @Override
    public void reset() {
        this.text = null;
        this.buffer = new StringBuilder();
        super.reset();
    }
}
