package com.spire.pdf.packages;

/**
 * Saves a Type 3 font: it has no font program (its glyphs are content streams of the PDF font),
 * so nothing is written to the stream.
 */
public class Type3FontSaver extends FontSaver {

    @Override
    public void save() {
        // This only flushes the stream; no bytes are written.
        stream.flush();
    }
}
