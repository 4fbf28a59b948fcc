package com.spire.pdf.packages;

/**
 * The plain state of one drawing layer that TrackedStateWrapper wraps when it is made for a layer
 * type: it keeps the value, transformation, bounds, opacity, alpha and extent it is given.
 * A layer is a single state, so there is none before or after it.
 */
public class LayerState implements GraphicsStateLayer {
    /**
     * Kept only so that deepClone makes a copy of the same type.
     */
    private final PaintMode layerType;
    private Object value;
    private PdfContext transform;
    private Bounds bounds;
    /**
     * New layers start fully opaque. The extent starts at 0 on every side.
     */
    private double opacity = 1.0;
    private double alpha = 1.0;
    private double minX;
    private double minY;
    private double maxX;
    private double maxY;

    public LayerState(PaintMode layerType) {
        this.layerType = layerType;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        this.value = value;
    }

    /** A layer made for a type has no matrix of its own. */
    @Override
    public PathGeometry2 getMatrix() {
        // Callers must expect null here, as they must from getOrigin.
        return null;
    }

    /** Nor an origin. */
    @Override
    public PathGeometry2 getOrigin() {
        return null;
    }

    /** As TrackedStateWrapper, the layer does not transform a matrix of its own. */
    @Override
    public PathGeometry2 transform(PathGeometry2 currentTransformationMatrix) {
        throw new UnsupportedOperationException();
    }

    @Override
    public PdfContext getTransform() {
        return transform;
    }

    @Override
    public void setTransform(PdfContext value) {
        this.transform = value;
    }

    @Override
    public Bounds getBounds() {
        return bounds;
    }

    @Override
    public void setBounds(Bounds value) {
        this.bounds = value;
    }

    @Override
    public double getOpacity() {
        return opacity;
    }

    @Override
    public void setOpacity(double value) {
        this.opacity = value;
    }

    @Override
    public double getAlpha() {
        return alpha;
    }

    @Override
    public void setAlpha(double value) {
        this.alpha = value;
    }

    @Override
    public double getMinX() {
        return minX;
    }

    @Override
    public void setMinX(double value) {
        this.minX = value;
    }

    @Override
    public double getMinY() {
        return minY;
    }

    @Override
    public void setMinY(double value) {
        this.minY = value;
    }

    @Override
    public double getMaxX() {
        return maxX;
    }

    @Override
    public void setMaxX(double value) {
        this.maxX = value;
    }

    @Override
    public double getMaxY() {
        return maxY;
    }

    @Override
    public void setMaxY(double value) {
        this.maxY = value;
    }

    @Override
    public boolean hasMore() {
        // A single state: nothing follows it and nothing precedes it. So next is null and rewind
        // returns this layer.
        return false;
    }

    @Override
    public boolean hasPrevious() {
        return false;
    }

    @Override
    public NavigableState next() {
        return null;
    }

    @Override
    public NavigableState rewind() {
        return this;
    }

    /** A layer of the same type holding the same values. */
    @Override
    public Object deepClone() {
        // A shallow copy: value, transform and bounds are the same objects in both layers. Only
        // the numbers are independent.
        LayerState copy = new LayerState(layerType);
        copy.value = value;
        copy.transform = transform;
        copy.bounds = bounds;
        copy.opacity = opacity;
        copy.alpha = alpha;
        copy.minX = minX;
        copy.minY = minY;
        copy.maxX = maxX;
        copy.maxY = maxY;
        return copy;
    }

    @Override
    public void dispose() {
    }
}
