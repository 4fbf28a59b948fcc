package com.spire.pdf.packages;

public interface SegmentListener extends Renderer {
    void onSegment(BlockLayout tableTDLayout, Segment segment);
}
