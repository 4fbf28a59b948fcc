package com.spire.pdf.packages;

/**
 * The kind of account a {@link TypedName} stands for, which TypedName keeps as its int code
 * (1, 2 and 3 are the ones it asks about); named only as the type its code is read back as.
 */
public final class NameKind {
    /**
     * No instances; the class only serves as a type.
     */
    private NameKind() {
    }
}
