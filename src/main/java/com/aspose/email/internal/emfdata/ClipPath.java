package com.aspose.email.internal.emfdata;

/**
 * A path boundary: the size of the path data and the path.
 */
public class ClipPath extends Boundary {
    // size of the path in bytes
    private int mode;
    /**
     * Held by reference. The setter does not copy it.
     */
    private Path path;

    public int getMode() {
        return mode;
    }

    public void setMode(int value) {
        mode = value;
    }

    public Path getPath() {
        return path;
    }

    public void setPath(Path value) {
        path = value;
    }
}
