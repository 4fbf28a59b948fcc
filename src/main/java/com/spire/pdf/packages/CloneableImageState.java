/*
 * Serves as a pattern for matching an ImageState. The state and the font and clip matrices are
 * each optional, and a field left null matches any value. The matrices pass through copyOf on
 * every set, every get and the copy constructor. The state is stored and handed back by reference.
 */
package com.spire.pdf.packages;

public class CloneableImageState implements ObjectMatcher {

    public void setState(ImageState value) { state = value; }

    private ImageState state;


    /**
     * Reads the source through its getters, so both matrices arrive already passed through copyOf,
     * while the state reference is shared with the source.
     */
    private CloneableImageState(CloneableImageState instance) {
        this.state = instance.getState();
        this.fontMatrix = instance.getFontMatrix();
        this.clipMatrix = instance.getClipMatrix();
    }


    public CloneableImageState() {
    }


    public void setFontMatrix(ObjectMatcher matrix) {
        this.fontMatrix = copyOf(matrix);
    }

    /// Creates a copy of this instance; the matrices are cloned.
    @Override
    public Object deepClone() { return new CloneableImageState(this); }


    /**
     * Keeps null as null; any other matrix is replaced by the result of its own deepClone.
     */
    private static ObjectMatcher copyOf(ObjectMatcher matrix) {
        return matrix == null ? null : ((ObjectMatcher) matrix.deepClone());
    }


    /**
     * Hands out a clone, so a caller who changes the returned matrix leaves this pattern's matrix
     * as it was.
     */
    public ObjectMatcher getFontMatrix() {
        return copyOf(this.fontMatrix);
    }
    private ObjectMatcher fontMatrix;

    public ImageState getState() { return state; }


    public void setClipMatrix(ObjectMatcher matrix) {
        this.clipMatrix = copyOf(matrix);
    }


    public ObjectMatcher getClipMatrix() {
        return copyOf(this.clipMatrix);
    }
    private ObjectMatcher clipMatrix;


    /**
     * A null argument throws NullArgumentException, and an object whose cast to ImageState yields
     * null returns false. Each non-null field must then agree: the state is compared by equals,
     * and each matrix by its own matches against the other state's matrix.
     */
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
