package com.aspose.email.internal.emfdata;

/**
 * The data of a texture brush: flags, wrap mode, the optional transform and the image.
 */
public class TextureBrush {
    // 0x2 transform present
    private int flags;
    private int wrapMode;
    /**
     * Meaningful only when flags & 0x2 is nonzero.
     */
    private Transform transform;
    /**
     * A full image object, with its own version and data type.
     */
    private ImageRecord image;

    public int getFlags() {
        return flags;
    }

    public void setFlags(int value) {
        flags = value;
    }

    public int getWrapMode() {
        return wrapMode;
    }

    public void setWrapMode(int value) {
        wrapMode = value;
    }

    public Transform getTransform() {
        return transform;
    }

    public void setTransform(Transform value) {
        transform = value;
    }

    public ImageRecord getImage() {
        return image;
    }

    public void setImage(ImageRecord value) {
        image = value;
    }
}
