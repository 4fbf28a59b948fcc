package com.spire.pdf.packages;

/**
 * Saves a font source that gives its fonts as font files (a FontSource): the data of its first
 * font file, as it was given.
 */
public class CompositeFontSaver extends FontSaver {

    @Override
    public void save() {
        // Only FontSource is handled; any other source fails the cast with ClassCastException.
        FontData[] providers = ((FontSource) fontSource).getProviders();
        // With no font files nothing is written, and files past the first are not saved.
        if (providers.length > 0) {
            byte[] data = providers[0].getBytes();
            stream.write(data, 0, data.length);
        }
    }
}
