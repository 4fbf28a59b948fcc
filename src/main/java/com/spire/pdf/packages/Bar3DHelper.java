package com.spire.pdf.packages;

/**
 * Draws the bars of one series of a 3-D bar group in a cabinet projection of the plane: depth
 * runs up and to the right at 45 degrees at half scale. Each series takes a depth slot as deep as
 * a category is wide, of which the bar fills the part the gap depth (percent of a bar) leaves;
 * the series' depth index says which slot. A point of the plane goes to the front of the bar
 * (projectPoint) and from there to its back (unprojectPoint); the faces are painted with the
 * series' 3-D data point defaults, the sides shaded to the percent given.
 */
public class Bar3DHelper {
    private static final double DEPTH_SCALE = 0.5;
    private static final double DEPTH_ANGLE = Math.PI / 4.0;

    private final ChartSeries series;
    private final RenderContext2 context;
    private final float frontX;
    private final float frontY;
    private final float depthX;
    private final float depthY;

    public Bar3DHelper(ScatterPlane plane, ChartSeries series, RenderContext2 context, int depthIndex, int gapDepth) {
        this.series = series;
        this.context = context;
        // The width of one category, which is also the depth of each series' slot.
        float slot = plane.getGapWidth(1, 0, 0);
        // A negative gap depth counts as 0, so the bar fills its slot. Slot 40 with gap depth 150
        // gives a bar 40 / 2.5 = 16 deep.
        float barDepth = slot / (1.0F + Math.max(gapDepth, 0) / 100.0F);
        // The bar is centred in its slot: depth index 2, slot 40 and bar depth 16 give 80 + 12 =
        // 92.
        float front = slot * depthIndex + (slot - barDepth) / 2.0F;
        // Both steps are 0.5 * cos 45° ≈ 0.354 per unit of depth. The y step is negative so that
        // depth goes up the screen, whose y grows downward.
        float unitX = (float) (DEPTH_SCALE * Math.cos(DEPTH_ANGLE));
        float unitY = (float) (-DEPTH_SCALE * Math.sin(DEPTH_ANGLE));
        this.frontX = unitX * front;
        this.frontY = unitY * front;
        this.depthX = unitX * barDepth;
        this.depthY = unitY * barDepth;
    }

    /** A point of the plane at the front of the series' bars. */
    public FloatPoint projectPoint(FloatPoint p) {
        return new FloatPoint(p.getX() + frontX, p.getY() + frontY);
    }

    /** A point at the front of the bars at the back of them. */
    public FloatPoint unprojectPoint(FloatPoint p) {
        return new FloatPoint(p.getX() + depthX, p.getY() + depthY);
    }

    /** A rectangle of the plane at the front of the series' bars. */
    public FloatRect toPlaneRect(FloatRect r) {
        return new FloatRect(r.getX() + frontX, r.getY() + frontY, r.getWidth(), r.getHeight());
    }

    /** A rectangle at the front of the bars at the back of them. */
    public FloatRect toScreenRect(FloatRect r) {
        return new FloatRect(r.getX() + depthX, r.getY() + depthY, r.getWidth(), r.getHeight());
    }

    /**
     * The sides joining a bar's front and back faces that the projection shows: the top and the
     * right side (the end face of a bar along the value axis is its top or right side too).
     */
    public void addFaces(FloatRect back, FloatRect front, int index, boolean vertical) {
        // Normalizing makes X/Y the top-left corner and Right/Bottom the far corner even for a bar
        // drawn with a negative width or height.
        FloatRect f = normalize(front);
        FloatRect b = normalize(back);
        // The top face, shaded to 75 percent.
        addSurface(new FloatPoint[] {
                new FloatPoint(f.getX(), f.getY()), new FloatPoint(f.getRight(), f.getY()),
                new FloatPoint(b.getRight(), b.getY()), new FloatPoint(b.getX(), b.getY()) }, true, index, 75.0F);
        // The right face, shaded to 50 percent, darker than the top.
        addSurface(new FloatPoint[] {
                new FloatPoint(f.getRight(), f.getY()), new FloatPoint(f.getRight(), f.getBottom()),
                new FloatPoint(b.getRight(), b.getBottom()), new FloatPoint(b.getRight(), b.getY()) }, false, index, 50.0F);
    }

    /** The face the bar shows in front, unshaded. */
    public void setFace(FloatRect surface, int index) {
        FloatRect r = normalize(surface);
        addSurface(new FloatPoint[] {
                new FloatPoint(r.getX(), r.getY()), new FloatPoint(r.getRight(), r.getY()),
                new FloatPoint(r.getRight(), r.getBottom()), new FloatPoint(r.getX(), r.getBottom()) }, false, index, 100.0F);
    }

    /**
     * A face of the bar: the polygon painted as the series' point at the index is, its fill shaded
     * to the given percent of its colour.
     */
    public void addSurface(FloatPoint[] points, boolean cap, int index, float shade) {
        context.getCanvas().addChild(createSurface(points, series.getTrendlineHolder().getColor(index), shade));
    }

    /** A face painted in the format given (the 3-D data point defaults in the series' colour), shaded to the percent. */
    protected BorderLine createSurface(FloatPoint[] points, SeriesPoints format, float shade) {
        BorderLine face = BorderLine.createPolygon(points, true);
        NumberFormatter2.applyLabelStyle(face, format, context.getStyles().getStyle(), series.getIndex());
        // A shade of 100 or more leaves the fill as the format gives it.
        if (shade < 100.0F) {
            face.setShading(ShadingFactory.createShading(face.getShading(), shade));
        }
        return face;
    }

    private static FloatRect normalize(FloatRect r) {
        // Example: x 10 with width -4 gives x 6 with width 4.
        float x = Math.min(r.getX(), r.getX() + r.getWidth());
        float y = Math.min(r.getY(), r.getY() + r.getHeight());
        return new FloatRect(x, y, Math.abs(r.getWidth()), Math.abs(r.getHeight()));
    }
}
