package com.spire.pdf.packages;

/**
 * Decodes a JBIG2Decode stream (ITU T.88, embedded form) with the global segments of its
 * JBIG2Globals stream, through the library's own JBIG2 reader (LocalizedMessages).
 */
public class JBig2DecodeFilter {
    private final LocalizedMessages reader = new LocalizedMessages();
    private byte[] source;

    // The JBIG2Globals stream's data.
    public void setInput(byte[] value) {
        // An empty globals array counts as no globals, the same as null.
        reader.setGlobalData(value != null && value.length > 0 ? value : null);
    }

    // The image stream's data.
    public void setSource(byte[] value) {
        this.source = value;
    }

    // Decodes the page with the given index (0 for the first page).
    public Jbig2Frame getFrame(int index) {
        // The source is loaded again on every call.
        reader.load(source);
        // The reader numbers pages from 1, so index 0 asks for page 1.
        Bitmap page = reader.getPageImage(index + 1);
        return new Jbig2Frame(page.getWidth(), page.getHeight(), page.getData());
    }
}
