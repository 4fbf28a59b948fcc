/*
 * Mutable holder for a width, a height and a visibility flag, with plain getters and setters that
 * store any value without checks.
 */
package com.aspose.email;

final class ScreenBounds {
    private int width;

    public final int getWidth() {
        return width;
    }

    public final void setWidth(int value) {
        width = value;
    }

    private int height;

    public final int getHeight() {
        return height;
    }

    public final void setHeight(int value) {
        height = value;
    }

    private boolean visible;

    public final boolean isVisible() {
        return visible;
    }

    public final void setVisible(boolean value) {
        visible = value;
    }
}
