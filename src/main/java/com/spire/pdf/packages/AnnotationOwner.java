package com.spire.pdf.packages;

/**
 * How a 3D annotation's animation runs: its 3DAnimationStyle's Subtype.
 */
public enum AnnotationOwner {
    NONE("None"),
    LINEAR("Linear"),
    OSCILLATING("Oscillating");

    private final String subtype;

    AnnotationOwner(String subtype) {
        // The name is written exactly as given, capitalised, as the Subtype value.
        this.subtype = subtype;
    }

    /** The Subtype name the animation style is written with. */
    public String getSubtype() {
        return this.subtype;
    }
}
