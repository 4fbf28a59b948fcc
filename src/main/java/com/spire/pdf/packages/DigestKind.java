package com.spire.pdf.packages;

/**
 * The two digests DocumentHasher keeps: the outer one over the whole document and the inner one it
 * restarts for each part, whose result the outer one takes in. The value is the kind's position.
 */
public enum DigestKind {
    PRIMARY,
    SECONDARY;

    public int getValue() {
        // Tied to declaration order, so reordering the constants changes the values.
        return ordinal();
    }
}
