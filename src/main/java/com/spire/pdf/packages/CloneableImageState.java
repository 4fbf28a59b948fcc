package com.spire.pdf.packages;

public class CloneableImageState implements ObjectMatcher {

    public void setState(ImageState value) { state = value; }

    private ImageState state;


    private CloneableImageState(CloneableImageState instance) {
        this.state = instance.getState();
        this.fontMatrix = instance.getFontMatrix();
        this.clipMatrix = instance.getClipMatrix();
    }


    public CloneableImageState() {
    }


    public void setFontMatrix(Matrix matrix) {
        this.fontMatrix = copyOf(matrix);
    }

    /// Creates a copy of this instance; the matrices are cloned.
    @Override
    public Object deepClone() { return new CloneableImageState(this); }


    private static Matrix copyOf(Matrix matrix) {
        return matrix == null ? null : ((Matrix) matrix.deepClone());
    }


    public Matrix getFontMatrix() {
        return copyOf(this.fontMatrix);
    }
    private Matrix fontMatrix;

    public ImageState getState() { return state; }


    public void setClipMatrix(Matrix matrix) {
        this.clipMatrix = copyOf(matrix);
    }


    public Matrix getClipMatrix() {
        return copyOf(this.clipMatrix);
    }
    private Matrix clipMatrix;


    @Override
    public boolean matches(Object obj) {
        if (obj == null)
            throw new NullArgumentException("obj");
        ImageState other = VariantConverter.castTo(obj, ImageState.class);
        if (other == null)
            return false;
        if (this.state != null && !this.state.equals(other))
            return false;
        if (this.fontMatrix != null && !this.fontMatrix.matches(other.getFontMatrix()))
            return false;
        if (this.clipMatrix != null && !this.clipMatrix.matches(other.getClipMatrix()))
            return false;
        return true;
    }

}
