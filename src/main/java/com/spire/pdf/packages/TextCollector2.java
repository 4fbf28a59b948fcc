/*
 * Collects text from a StreamFilter2 byte stream: each processed byte is decoded by
 * CharsetDecoder2 and appended to a StringBuilder, and finish turns that buffer into the text
 * returned by getText. The filter's end markers are CRLF, CR and LF, and it registers no child
 * scanners.
 */
package com.spire.pdf.packages;

/**
 * 收集字符串
 */
public class TextCollector2 extends StreamFilter2 {

    /**
     * Null until reset runs, so reset must come before the first processByte or finish.
     */
    private StringBuilder buffer;
    private String text;

    public TextCollector2(FilterContext context, StreamFilter2 nextFilter) {
        super(context, nextFilter);
        startMarkers = new byte[][]{CharsetDecoder2.getInstance().encode(ErrorText9.decode(""))};
        endMarkers = new byte[][]{CharsetDecoder2.getInstance().encode("\r\n"), CharsetDecoder2.getInstance().encode("\r"), CharsetDecoder2.getInstance().encode("\n")};
        super.setScanners(new MarkerScanner[0]);
    }


    @Override
    public void processByte(int currentPosition) {
        // Decodes one byte at a time, so each byte is turned into text on its own.
        TextBuilder.appendBytes(buffer, CharsetDecoder2.getInstance().decode(new byte[]{data[currentPosition]}));
        super.processByte(currentPosition);
    }

    @Override
    public void finish() {
        text = buffer.toString();
        super.finish();
    }

    @Override
    public void onChildCompleted(Object context) {
        super.onChildCompleted(context);
    }

    @Override
    public void reset() {
        // Clears the previous result and starts a new buffer before the parent resets its own
        // state.
        text = null;
        buffer = new StringBuilder();
        super.reset();
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
