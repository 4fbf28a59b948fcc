package com.spire.pdf.packages;

/**
 * Two keyword sets share this name in their callers: what text decoration skips (NONE, OBJECTS, SPACES,
 * EDGES, DEFAULT; read by ViewModeCodec) and where a view opens (Window, Tab, None; read by
 * ViewModeConverter). Each converter reads and writes only its own set.
 */
public enum ViewMode {
    /**
     * NONE and None are separate constants, one for each keyword set.
     */
    NONE, OBJECTS, SPACES, EDGES, DEFAULT,
    Window, Tab, None
}
