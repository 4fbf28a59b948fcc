/*
 * Holds a target point and, when written, adds a straight line to the path ending at that point.
 */
package com.spire.pdf.packages;

public class ResourceRef implements SectionWriter {
    private SourcePoint value;

    public void setValue(SourcePoint value) {
        this.value = value;
    }

    public ResourceRef() {
    }

    public SourcePoint getValue() {
        return value;
    }

    public ResourceRef(SourcePoint value) {
        this.value = value;
    }

    @Override
    public void writeTo(DrawingContext context, PathFigure path) {
        FloatPoint point;
        // The line starts at the old offset, so the offset is moved only after the line is added.
        FloatPoint current = point = context.convertPoint(value);
        path.addLine(context.getPathOffset(), point);
        context.setPathOffset(current);
    }
}
