/*
 * Owns one PathSegmentCollection, created with the buffer, and hands that same instance to every
 * caller.
 */
package com.spire.pdf.packages;

import com.spire.pdf.general.paper.font.postscript.path.PathSegmentCollection;

public class PathSegmentBuffer {

    private PathSegmentCollection segments = new PathSegmentCollection();

    public PathSegmentCollection getSegments()
    {
        return segments;
    }
}
