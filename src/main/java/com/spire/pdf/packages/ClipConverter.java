package com.spire.pdf.packages;

/**
 * Reads and writes a clip value (Clip) as the CSS text it is kept as.
 */
public class ClipConverter extends TextValueConverter<Clip> {
    public ClipConverter() {
        // Each value is built from its text by Clip.wrap.
        super(Clip::wrap);
    }
}
