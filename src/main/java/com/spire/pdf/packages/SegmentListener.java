/*
 * A renderer that also receives segments together with a layout rectangle.
 */
package com.spire.pdf.packages;

public interface SegmentListener extends Renderer {
    void onSegment(Rect tableTDLayout, Segment segment);
}
