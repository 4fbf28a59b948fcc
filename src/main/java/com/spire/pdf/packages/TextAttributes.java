/*
 * Mutable holder for a font name, size and bold and visibility flags, without validation; the
 * defaults are null, 0 and false until the setters are called.
 */
package com.spire.pdf.packages;

public class TextAttributes {

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    private String name;

    public void setSize(float size) {
        this.size = size;
    }

    public float getSize() {
        return size;
    }

    private float size;

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    private boolean bold;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    private boolean visible;
}
