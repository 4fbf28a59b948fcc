package com.spire.pdf.packages;

/**
 * A pseudo element as a style is computed for it: its pseudo type, after the element type it is
 * appended to (its parent).
 */
public class PseudoElement {
    private final PseudoType type;
    private final PseudoElement parent;

    public PseudoElement(PseudoType type) {
        this(type, null);
    }

    private PseudoElement(PseudoType type, PseudoElement parent) {
        this.type = type;
        this.parent = parent;
    }

    /** The pseudo element of this type alone, without the element it was appended to. */
    public PseudoElement getType() {
        return new PseudoElement(this.type);
    }

    public PseudoElement getParent() {
        return this.parent;
    }

    /** The given pseudo element appended to this one: this one is the result's parent. */
    public PseudoElement append(PseudoElement pseudoElement) {
        return new PseudoElement(pseudoElement.type, this);
    }

    /** Whether two pseudo elements are the same: of one type, after the same element (null is none). */
    public static boolean matches(PseudoElement x, PseudoElement y) {
        if (x == null || y == null) {
            return x == y;
        }
        return x.type == y.type && matches(x.parent, y.parent);
    }
}
