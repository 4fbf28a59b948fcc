package com.spire.pdf.general.paper.font.postscript.path;

import com.spire.pdf.packages.HintedShape;

import java.util.ArrayList;
import java.util.List;

/**
 * The segments of a glyph outline (moves, lines, curves), in drawing order.
 */
public class PathSegmentCollection extends ArrayList<HintedShape> {

    private static final long serialVersionUID = 1L;

    public PathSegmentCollection() {
        super();
    }

    /**
     * Returns the collection itself, not a copy: changes through this list change the outline.
     */
    public List<HintedShape> getSegments() {
        return this;
    }
}
