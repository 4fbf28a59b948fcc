/*
 * Captures a bracket-delimited section of bytes as text, counting nested '[' and ']' so that only
 * the balancing close bracket ends the section. Each byte passed to processByte is decoded with
 * the default code page and appended to a buffer. finish turns the buffer into the text. reset
 * clears the text, the buffer and the depth so the scanner can be reused.
 */
package com.spire.pdf.packages;

public class BracketParser extends MarkerScanner {
    /**
     * Count of '[' bytes seen minus ']' bytes seen; it is zero when the brackets processed so far
     * balance.
     */
    private int bracketDepth;
    private StringBuilder buffer;
    private String text;

    public BracketParser(MarkerScanner parent, byte[] data) {
        super(parent, data);
        setCaptureDelimiters(true);
        this.startMarkers = new byte[][]{CodePage2.getDefault().encode("[")};
        this.endMarkers = new byte[][]{CodePage2.getDefault().encode("]")};
        this.buffer = new StringBuilder();
    }

    public void setText(String value) {
        this.text = value;
    }

    public String getText() {
        return this.text;
    }

    @Override // com.spire.pdf.packages.MarkerScanner
    public void finish() {
        this.text = this.buffer.toString();
        super.finish();
    }

    @Override // com.spire.pdf.packages.MarkerScanner
    public void reset() {
        this.text = null;
        this.buffer = new StringBuilder();
        this.bracketDepth = 0;
        super.reset();
    }

    @Override // com.spire.pdf.packages.MarkerScanner
    public void processByte(int currentPosition) {
        // 91 and 93 are the byte values of '[' and ']'.
        if ((this.data[currentPosition] & 0xFF) == 91) {
            this.bracketDepth++;
        } else if ((this.data[currentPosition] & 0xFF) == 93) {
            this.bracketDepth--;
        }
        // Bytes are decoded one at a time, so each byte becomes its own piece of text.
        TextBuilder.appendTo(this.buffer, CodePage2.getDefault().decode(new byte[]{this.data[currentPosition]}));
        super.processByte(currentPosition);
    }

    @Override // com.spire.pdf.packages.MarkerScanner
    public byte[] matchEnd(int currentPosition, int[] endPosition) {
        // Stays -1 when no end marker is found here.
        endPosition[0] = -1;
        byte[] endMarker = CodePage2.getDefault().encode("]");
        // A ']' only ends the section while the depth is zero, so a bracket that closes an inner
        // '[' does not end the capture.
        if (matchesAt(currentPosition, endMarker) && this.bracketDepth == 0) {
            endPosition[0] = currentPosition;
            return endMarker;
        }
        return null;
    }
}
