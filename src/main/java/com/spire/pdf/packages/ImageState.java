package com.spire.pdf.packages;

/**
 * A pair of objects that CloneableImageState selects on: the state equals another when both parts
 * equal, and each part is matched on its own by the selector's font and clip matchers.
 */
public class ImageState {
    private final Object fontMatrix;
    private final Object clipMatrix;

    public ImageState(Object fontMatrix, Object clipMatrix) {
        this.fontMatrix = fontMatrix;
        this.clipMatrix = clipMatrix;
    }

    public Object getFontMatrix() {
        return this.fontMatrix;
    }

    public Object getClipMatrix() {
        return this.clipMatrix;
    }

    @Override
    public boolean equals(Object obj) {
        // Null is never equal. Subclass instances compare by the two parts alone.
        if (!(obj instanceof ImageState)) {
            return false;
        }
        ImageState other = (ImageState) obj;
        // Two null parts count as equal, and hashCode agrees through Objects.hash.
        return java.util.Objects.equals(this.fontMatrix, other.fontMatrix)
                && java.util.Objects.equals(this.clipMatrix, other.clipMatrix);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.fontMatrix, this.clipMatrix);
    }
}
