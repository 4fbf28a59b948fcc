package com.spire.pdf.packages;

/**
 * A CSS timing function: one of the named easing curves, or a cubic Bezier curve given by its
 * control points.
 */
public enum EasingFunction {
    LINEAR("linear"),
    EASE("ease"),
    EASE_IN("ease-in"),
    EASE_OUT("ease-out"),
    EASE_IN_OUT("ease-in-out"),
    CUBIC_BEZIER("cubic-bezier");

    private final String cssName;

    EasingFunction(String cssName) {
        this.cssName = cssName;
    }

    /**
     * The function a CSS keyword or function name stands for (case is ignored).
     */
    public static EasingFunction parse(String name) {
        for (EasingFunction value : values()) {
            if (value.cssName.equalsIgnoreCase(name)) {
                return value;
            }
        }
        throw new IllegalArgumentException(name);
    }
}
