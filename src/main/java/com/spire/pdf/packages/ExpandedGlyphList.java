/*
 * Builds a combined glyph outline by concatenating the outline segments of every component glyph,
 * each tagged with that component's transform, and caches the result. getElements builds the
 * merged buffer once under double-checked locking on a private lock object. Components added after
 * the first call do not appear in the cached outline.
 */
package com.spire.pdf.packages;

import com.spire.pdf.general.paper.font.common.CompositeGlyphComponentList;

public class ExpandedGlyphList
    extends GlyphOutlineBase
{
    private boolean initialized = false;
    private Object lock;
    private CompositeGlyphComponentList components;
    
    public CompositeGlyphComponentList getComponents() { return components; }
    
    public ExpandedGlyphList()
    {
        lock = new Object();
        components = new CompositeGlyphComponentList();
    }

    @Override
    public PathSegmentBuffer getElements()
    {
        if(!initialized)
        {
            synchronized(lock)
            {
                if(!initialized)
                {
                    PathSegmentBuffer buffer = new PathSegmentBuffer();
                    for(GlyphPair pair : getComponents())
                    {
                        TransformMatrix componentMetrics = pair.getMetrics();
                        for (HintedShape hintedShape : pair.getGlyph().getElements().getSegments()) {
                            // Each segment is cloned before setBrush, so the transform is set on
                            // the clone rather than on the segment held by the component glyph.
                            hintedShape = (HintedShape) hintedShape.deepClone();
                            hintedShape.setBrush(componentMetrics);
                            buffer.getSegments().add(hintedShape);
                        }
                    }

                    elements = buffer;
                    initialized = true;
                }
            }
        }
        
        return elements;
    }
}
