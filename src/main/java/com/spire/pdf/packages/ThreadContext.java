package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;

/**
 * What the documents made on one thread share: the font programs already embedded, by font.
 */
public class ThreadContext {
    private Dictionary<Object, Object> fontCache = new Dictionary<Object, Object>();

    public Dictionary<Object, Object> getFontCache() {
        return fontCache;
    }

    /** Drops the cached font programs. */
    public void release() {
        fontCache.clear();
    }

    public void clear() {
        release();
    }
}
