package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

/**
 * The value of a grid cell made of runs of text and images ({@link TextPart}), drawn one after
 * another.
 */
public class RichText {
    private final List<TextPart> parts = new List<TextPart>();

    /**
     * Returns the live list, so runs added through it skip the null check.
     */
    public List<TextPart> getParts() {
        return parts;
    }

    /** Adds a run at the end. */
    public void add(TextPart part) {
        // A null run is refused. Runs are drawn in the order they are added.
        if (part == null)
            throw new NullPointerException("part");
        parts.add(part);
    }
}
