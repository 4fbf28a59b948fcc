package com.spire.pdf.packages;

/**
 * A named element of the drawing tree placed at a point of its page, such as a text field: the
 * point its box starts at, its name, and the bounds that each kind works out.
 */
public abstract class BaseElement2 extends ContentNode {
    private FloatPoint origin;
    private String name;

    protected BaseElement2(FloatPoint origin, String name) {
        this.origin = origin;
        // The name has no setter and is fixed at creation; only the origin can be moved.
        this.name = name;
    }

    public FloatPoint getOrigin() {
        return this.origin;
    }

    public void setOrigin(FloatPoint origin) {
        this.origin = origin;
    }

    public String getName() {
        return this.name;
    }

    /** The box the element takes on its page. */
    public abstract FloatRect getBounds();
}
