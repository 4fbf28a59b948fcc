package com.aspose.email.internal.emfdata;

/**
 * A path preceded by a 32-bit value (its size or an index).
 */
public class ObjectPair {
    /**
     * Holds the 32-bit value read before the path, whether it is a size or an index.
     */
    private int index;
    private Path path;

    public int getIndex() {
        return index;
    }

    public void setIndex(int value) {
        index = value;
    }

    public Path getPath() {
        return path;
    }

    public void setPath(Path value) {
        path = value;
    }
}
