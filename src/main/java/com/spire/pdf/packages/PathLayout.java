package com.spire.pdf.packages;

/**
 * LayoutPair's base: BaseRenderer's line-end protocol under the member names LayoutPair uses
 * (path for the painter, measure for bindPoints, createLink for wrap, attach for setPoint), with
 * the finishing step as applyLinks, which draws the line to the links' points. It draws no outline
 * of its own.
 */
public abstract class PathLayout extends BaseRenderer {

    protected PathPainter4 path;
    protected EndLink startLink;
    protected EndLink endLink;

    public PathLayout(float width, PathPainter4 painter, FloatPoint first, FloatPoint second, FloatPoint third,
                      FloatPoint fourth) {
        super(width, painter, first, second, third, fourth);
        // Also kept under its PathPainter4 type, so subclasses reach it without a cast.
        this.path = painter;
    }

    public abstract void applyLinks();

    /**
     * Left empty: this base sets no coordinates of its own.
     */
    @Override
    public void setupCoordinates() {
    }

    @Override
    public void render() {
        // Rendering is only the finishing step; nothing else is drawn here.
        applyLinks();
    }

    protected void measure(FloatPoint start, FloatPoint end) {
        bindPoints(start, end);
    }

    protected EndLink createLink(FloatPoint lineEnd) {
        // The entry wrap returns is stored as is in the EndLink, not copied.
        return new EndLink(wrap(lineEnd));
    }

    protected void attach(FloatPoint target, FloatPoint handle) {
        setPoint(target, handle);
    }

    /** A line end's link: the outline end it is snapped to (handle) and where it was, or null. */
    public static class EndLink {
        /**
         * Key is the handle the end is snapped to, value the point it was at.
         */
        private final java.util.Map.Entry<FloatPoint, FloatPoint> entry;

        public EndLink(java.util.Map.Entry<FloatPoint, FloatPoint> entry) {
            this.entry = entry;
        }

        public FloatPoint getHandle() {
            return entry.getKey();
        }

        public FloatPoint getPoint() {
            return entry.getValue();
        }
    }
}
