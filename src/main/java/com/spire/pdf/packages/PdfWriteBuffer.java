package com.spire.pdf.packages;

/**
 * The buffer SvgConverter's PDF writer writes a document to, copied to the output a part at a
 * time: write copies what was written since the last reset, reset marks the end of the part. The
 * bytes stay in the buffer, as the writer's cross-reference offsets count from the document's start.
 * (SvgConverter named it PdfDocument, the name of the parsed document's wrapper.)
 */
public class PdfWriteBuffer {
    private final ByteBuffer2 stream = new ByteBuffer2();
    private int mark;

    /** The stream the writer writes the document to. */
    public StreamBase getStream() {
        return stream;
    }

    /** Copies to the output what was written since the last reset. */
    public void write(StreamBase output) {
        // The whole buffer is copied each time, but only the bytes past the mark are written.
        byte[] data = stream.toByteArray();
        // Nothing is written when no bytes were added since the last reset.
        if (data.length > mark) {
            output.write(data, mark, data.length - mark);
        }
    }

    /** Ends the part: the next write starts after what has been written so far. */
    public void reset() {
        // For example, after 100 bytes and a reset the mark is 100. Writing 40 more, write then
        // copies bytes 100 to 139.
        mark = (int) stream.getLength();
    }

    public void close() {
        stream.close();
    }
}
