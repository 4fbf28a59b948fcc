package com.spire.pdf.packages;

/**
 * A path of a layer type's implementation; LayerGraphicsFactory starts one at a point (member name as its
 * callers use it).
 */
public interface LayerPath {
    /** Begins a new figure at (x, y). */
    void moveTo(float x, float y);
}
