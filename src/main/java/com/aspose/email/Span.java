/*
 * A Property covering a start–end range that also keeps references to a left and a right Property.
 */
package com.aspose.email;

class Span extends Property {
    final Property left;
    final Property right;

    public Span(final int start, final int end, Property left, Property right) {
        super(start, end);
        this.left = left;
        this.right = right;
    }

    public final Property getLeft() {
        return left;
    }

    public final Property getRight() {
        return right;
    }
}
