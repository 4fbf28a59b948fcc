package com.spire.pdf.packages;

public class ResourceRef implements SectionWriter {
    private PointRef value;

    public void setValue(PointRef value) {
        this.value = value;
    }

    public ResourceRef() {
    }

    public PointRef getValue() {
        return value;
    }

    public ResourceRef(PointRef value) {
        this.value = value;
    }

    @Override
    public void writeTo(DrawingContext context, PathBuilder path) {
        PathPoint point;
        PathPoint current = point = context.resolvePoint(value);
        path.addLine(context.getCurrentPoint(), point);
        context.setCurrentPoint(current);
    }
}
