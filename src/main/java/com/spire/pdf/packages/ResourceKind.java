package com.spire.pdf.packages;

/**
 * The kinds of render object a device context's state (GraphicsState3) takes from its
 * ResourceCache when it has none selected of its own: the font, the fill pattern and the paint.
 * Each is the key the cache keeps its object of that kind under.
 */
public enum ResourceKind {
    /**
     * Enum constants are singletons, so each works as an identity-safe cache key.
     */
    FONT_KIND,
    PATTERN_KIND,
    PAINT_KIND
}
