package com.spire.pdf.packages;

public final class TrackedStateWrapper extends ObservableState implements
        GraphicsStateLayer {
    public TrackedStateWrapper(PaintMode layerType) {
        super(new LayerState(layerType));
    }

    public TrackedStateWrapper(GraphicsStateLayer layer) {
        super(layer);
    }

    private GraphicsStateLayer getInner() {
        return (GraphicsStateLayer) super.getState();
    }

    @Override
    public Object getValue() {
        return getInner().getValue();
    }

    @Override
    public void setValue(Object value) {
        getInner().setValue(value);
        super.notifyPropertyChanged(KeyStrings.decode(""));
    }

    // Gets the transformation matrix.
    @Override
    public PathGeometry2 getMatrix() {
        return getInner().getMatrix();
    }

    // Gets the origin.
    @Override
    public PathGeometry2 getOrigin() {
        return getInner().getOrigin();
    }

    @Override
    public PathGeometry2 transform(PathGeometry2 currentTransformationMatrix) {
        throw new UnsupportedOperationException();
    }

    // Gets the graphics transformation.
    @Override
    public PdfContext getTransform() {
        return getInner().getTransform();
    }

    // Sets the graphics transformation.
    @Override
    public void setTransform(PdfContext value) {
        getInner().setTransform(value);
        super.notifyPropertyChanged("");
    }

    // Gets the bounding rectangle.
    @Override
    public Bounds getBounds() {
        return getInner().getBounds();
    }

    // Sets the bounding rectangle.
    @Override
    public void setBounds(Bounds value) {
        getInner().setBounds(value);
        super.notifyPropertyChanged(NameStrings.decode(""));
    }

    // Gets the opacity.
    @Override
    public double getOpacity() {
        return getInner().getOpacity();
    }

    // Sets the opacity.
    @Override
    public void setOpacity(double value) {
        getInner().setOpacity(value);
        super.notifyPropertyChanged(NameStrings.decode(""));
    }

    // Gets the alpha mask.
    @Override
    public double getAlpha() {
        return getInner().getAlpha();
    }

    // Sets the alpha mask.
    @Override
    public void setAlpha(double value) {
        getInner().setAlpha(value);
        super.notifyPropertyChanged(KeyStrings.decode(""));
    }

    // Gets the x-coordinate of the minimal point.
    @Override
    public double getMinX() {
        return getInner().getMinX();
    }

    // Sets the x-coordinate of the minimal point.
    @Override
    public void setMinX(double value) {
        getInner().setMinX(value);
        super.notifyPropertyChanged(NameStrings.decode(""));
    }

    // Gets the y-coordinate of the minimal point.
    @Override
    public double getMinY() {
        return getInner().getMinY();
    }

    // Sets the y-coordinate of the minimal point.
    @Override
    public void setMinY(double value) {
        getInner().setMinY(value);
        super.notifyPropertyChanged(KeyStrings.decode(""));
    }

    // Gets the x-coordinate of the maximal point.
    @Override
    public double getMaxX() {
        return getInner().getMaxX();
    }

    // Sets the x-coordinate of the maximal point.
    @Override
    public void setMaxX(double value) {
        getInner().setMaxX(value);
        super.notifyPropertyChanged(KeyStrings.decode(""));
    }

    // Gets the y-coordinate of the maximal point.
    @Override
    public double getMaxY() {
        return getInner().getMaxY();
    }

    // Sets the y-coordinate of the maximal point.
    @Override
    public void setMaxY(double value) {
        getInner().setMaxY(value);
        super.notifyPropertyChanged(NameStrings.decode(""));
    }

    // Return a new clone.
    @Override
    public Object deepClone() {
        return new TrackedStateWrapper(
                (GraphicsStateLayer) this.getInner().deepClone());
    }
}
