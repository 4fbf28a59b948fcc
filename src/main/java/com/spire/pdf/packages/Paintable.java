package com.spire.pdf.packages;

/**
 * Pixels that can be read by rectangle (ImageSurfaceWrapper gives those of a bitmap surface): into
 * a destination, or as samples handed to a handler, with the image's description and whether it
 * is ready to be read.
 */
public interface Paintable {
    /**
     * paint copies the rectangle into a destination, while draw hands its samples to the handler.
     */
    void paint(Rect rect, LayoutOptions destination);

    void draw(Rect rect, TextState info, CipherHandler handler);

    boolean isValid();

    TextState getBounds();
}
