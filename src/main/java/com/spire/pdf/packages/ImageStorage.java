package com.spire.pdf.packages;

/**
 * Where a page writer keeps the pictures of a page: inline in the markup as data URIs, or as
 * files in the folder beside the written file.
 */
public enum ImageStorage {
    INLINE,
    FILES;

    /** Whether pictures are written inline in the markup. */
    public boolean isInline() {
        // Only INLINE is inline; FILES writes to the folder.
        return this == INLINE;
    }
}
