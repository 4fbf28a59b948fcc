package com.spire.pdf.packages;

/**
 * The metafile record EMR_REALIZEPALETTE (type 52): maps the selected palette onto the system
 * palette. Colours are drawn as RGB, so it has no effect on the picture.
 */
public final class EmfRealizePalette extends AbstractWriter {
    @Override
    public int getKind() {
        return 52;
    }
}
